// Stand-in for the Lakala SDK's PrintItemObj: one piece of text for the printer.
// The device stand-in lays out only the text and its alignment, so the other settings are not kept.
package com.lkl.cloudpos.aidl.printer;

public class PrintItemObj {
    public enum ALIGN {LEFT, CENTER, RIGHT}

    private final String text;
    private final ALIGN align;

    public PrintItemObj(String text) {
        this(text, 8, false, ALIGN.LEFT, false);
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline) {
        this.text = text;
        this.align = align;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline, boolean isWordWrap) {
        this(text, fontSize, isBold, align, isUnderline);
    }

    public String getText() {
        return text;
    }

    public ALIGN getAlign() {
        return align;
    }
}
