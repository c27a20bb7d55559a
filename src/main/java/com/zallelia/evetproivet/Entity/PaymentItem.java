/*
 * Holds one line of a payment as six strings: action date, owner name, receipt number, amount,
 * cash name and pay type. Each has a getter and setter, and no value is converted.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization. All six fields
 * are Strings, which serialize on their own, so no extra handling is needed.
 */
public class PaymentItem implements Serializable{

    private String ActionDate;
    private String OwnerName;
    private String ReceiptNr;
    private String Amount;
    private String CashName;
    private String PayType;

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getReceiptNr() {
        return ReceiptNr;
    }

    public void setReceiptNr(String receiptNr) {
        ReceiptNr = receiptNr;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCashName() {
        return CashName;
    }

    public void setCashName(String cashName) {
        CashName = cashName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }
}
