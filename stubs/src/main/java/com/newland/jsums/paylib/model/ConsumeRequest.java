// Stand-in for the Newland paylib SDK's ConsumeRequest: the payment that NLPay hands to the payment app.
package com.newland.jsums.paylib.model;

import java.io.Serializable;

public class ConsumeRequest implements Serializable {
    private String appAccessKeyId;
    private String mrchNo;
    private String currency;
    private String amount;
    private String extOrderNo;
    private String ext01;
    private String ext02;
    private String ext03;
    private String signature;

    public void setAppAccessKeyId(String appAccessKeyId) {
        this.appAccessKeyId = appAccessKeyId;
    }

    public void setMrchNo(String mrchNo) {
        this.mrchNo = mrchNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExtOrderNo(String extOrderNo) {
        this.extOrderNo = extOrderNo;
    }

    public void setExt01(String ext01) {
        this.ext01 = ext01;
    }

    public void setExt02(String ext02) {
        this.ext02 = ext02;
    }

    public void setExt03(String ext03) {
        this.ext03 = ext03;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
