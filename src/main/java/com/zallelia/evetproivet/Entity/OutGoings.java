/*
 * Records one outgoing payment: transaction date, payment type, amount, description and outgoings
 * type, all as text with direct accessors and no validation.
 */
package com.zallelia.evetproivet.Entity;

public class OutGoings {
    private String TransactionDate,PaymentType, Amount, Description;

    public String getOutgoingsType() {
        return OutgoingsType;
    }

    public void setOutgoingsType(String outgoingsType) {
        OutgoingsType = outgoingsType;
    }

    /**
     * Declared below its accessors, but it acts like the other fields: it is null until
     * setOutgoingsType runs, and that setter can assign without this. because the parameter name
     * differs in case.
     */
    private String OutgoingsType;


    public String getTransactionDate() {
        return TransactionDate;
    }
    public void setTransactionDate(String TransactionDate) {
        this.TransactionDate = TransactionDate;
    }
    public String getPaymentType() {
        return PaymentType;
    }
    public void setPaymentType(String PaymentType) {
        this.PaymentType = PaymentType;
    }
    public String getAmount() {
        return Amount;
    }
    public void setAmount(String Amount) {
        this.Amount = Amount;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }

}
