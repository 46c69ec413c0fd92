// Stand-in for the Lakala cloud POS device: the binder of its device service (action lkl_cloudpos_mid_service).
// Its printer lays each PrintItemObj out as one line of a paper PAPER_WIDTH characters wide, by its alignment,
// reports printerState, and tells the listener when it is done. The host reads the paper.
package com.lkl.cloudpos.device;

import android.os.IBinder;
import android.os.RemoteException;

import com.lkl.cloudpos.aidl.AidlDeviceService;
import com.lkl.cloudpos.aidl.printer.AidlPrinter;
import com.lkl.cloudpos.aidl.printer.AidlPrinterListener;
import com.lkl.cloudpos.aidl.printer.PrintItemObj;

import java.util.ArrayList;
import java.util.List;

public class LklDevice extends AidlDeviceService.Stub {
    public static final int PAPER_WIDTH = 32;
    public final List<String> paper = new ArrayList<>();
    public int printerState;

    private final AidlPrinter.Stub printer = new AidlPrinter.Stub() {
        @Override
        public void printText(List<PrintItemObj> items, AidlPrinterListener listener) throws RemoteException {
            for (PrintItemObj item : items) {
                int room = Math.max(0, PAPER_WIDTH - item.getText().length());
                int left = item.getAlign() == PrintItemObj.ALIGN.CENTER ? room / 2
                        : item.getAlign() == PrintItemObj.ALIGN.RIGHT ? room : 0;
                paper.add(" ".repeat(left) + item.getText());
            }
            listener.onPrintFinish();
        }

        @Override
        public int getPrinterState() {
            return printerState;
        }
    };

    @Override
    public IBinder getPrinter() {
        return printer;
    }
}
