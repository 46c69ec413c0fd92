// Stand-in for the Newland paylib SDK's OrderInfo: the paid order that an NLResult of code 6000 holds.
// The payment app fills it from its JSON form (Gson).
package com.newland.jsums.paylib.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String orderNo;
    private String amount;
    private String extOrderNo;
    private String currency;
    private String flowNo;
    private String issBankCode;
    private String mrchName;
    private String mrchNo;
    private String mrchOrderNo;
    private String orderStatus;
    private String orderTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getExtOrderNo() {
        return extOrderNo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getIssBankCode() {
        return issBankCode;
    }

    public String getMrchName() {
        return mrchName;
    }

    public String getMrchNo() {
        return mrchNo;
    }

    public String getMrchOrderNo() {
        return mrchOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
