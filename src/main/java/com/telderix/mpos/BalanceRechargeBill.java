/*
 * Holds one payment request that Gson decodes from the JSON string given to NLPaymentModule.pay,
 * which copies the access key, merchant number, currency, amount, external order number, the three
 * extension fields and the signature into a ConsumeRequest. Gson fills fields by reflection, so
 * JSON keys must match the field names exactly, whether the field is public or private.
 */
package com.telderix.mpos;

public class BalanceRechargeBill {
    public String appAccessKeyId;
    public String mrchNo;
    public String extOrderNo;
    public String ext01;
    public String ext02;
    public String ext03;
    /**
     * The JSON key is signData, but pay hands this value on as the request's signature.
     */
    public String signData;
    public String currency;
    public String orderDesc;
    public String orderWay;

    /**
     * Kept as a string and passed unchanged to the request, so no parsing or rounding happens
     * here; a JSON key named payAmount would not reach this field, because Gson matches field
     * names, not setter parameters.
     */
    private String amount;//支付总金额
    private String rechargeAmount; //充值金额
    private String payTypeName; // 支付方式
    private String billId;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAppAccessKeyId() {
        return appAccessKeyId;
    }

    public void setAppAccessKeyId(String appAccessKeyId) {
        this.appAccessKeyId = appAccessKeyId;
    }

    public String getMrchNo() {
        return mrchNo;
    }

    public void setMrchNo(String mrchNo) {
        this.mrchNo = mrchNo;
    }

    public String getExtOrderNo() {
        return extOrderNo;
    }

    public void setExtOrderNo(String extOrderNo) {
        this.extOrderNo = extOrderNo;
    }

    public String getExt01() {
        return ext01;
    }

    public void setExt01(String ext01) {
        this.ext01 = ext01;
    }

    public String getExt02() {
        return ext02;
    }

    public void setExt02(String ext02) {
        this.ext02 = ext02;
    }

    public String getExt03() {
        return ext03;
    }

    public void setExt03(String ext03) {
        this.ext03 = ext03;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String payAmount) {
        this.amount = payAmount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderWay() {
        return orderWay;
    }

    public void setOrderWay(String orderWay) {
        this.orderWay = orderWay;
    }
}
