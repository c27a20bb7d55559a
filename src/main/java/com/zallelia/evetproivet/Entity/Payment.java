/*
 * Holds one account payment as a plain data holder: an integer id, the paid amount, transaction
 * date, transaction number and total kept as strings, a byte action type, and a list of
 * PaymentItem rows. Nothing is parsed or checked, so callers decide the format of each string.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class Payment {

    private int IDAccountPayment;
    private String Paid;
    private String TransactionDate;
    private String TransactionNr;
    private String Total;
    /**
     * Stays null until setItemList is called. The getter hands back this same list, so any change
     * a caller makes to it shows up here.
     */
    private ArrayList<PaymentItem> ItemList;
    private byte IDActionType;

    public int getIDAccountPayment() {
        return IDAccountPayment;
    }

    public void setIDAccountPayment(int IDAccountPayment) {
        this.IDAccountPayment = IDAccountPayment;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public byte getIDActionType() {
        return IDActionType;
    }

    public void setIDActionType(byte IDActionType) {
        this.IDActionType = IDActionType;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getTransactionNr() {
        return TransactionNr;
    }

    public void setTransactionNr(String transactionNr) {
        TransactionNr = transactionNr;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public ArrayList<PaymentItem> getItemList() {
        return ItemList;
    }

    public void setItemList(ArrayList<PaymentItem> itemList) {
        ItemList = itemList;
    }

}
