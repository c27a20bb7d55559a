/*
 * Holds one cash-register transaction in the same shape as BankTransaction, with Cash in place of
 * BankAccount. IO is a byte that defaults to 0, and every other field is a string that stays null
 * until set.
 */
package com.zallelia.evetproivet.Entity;

public class CashTransaction
{
 
    private byte IO;
    private String TransactionDate;
    private String Name;
    private String Cash;
    /**
     * Amount is text and is never parsed here.
     */
    private String Amount;
    private String OutgoingsType;
    private String Description;

    public byte getIO() {
        return IO;
    }

    public void setIO(byte IO) {
        this.IO = IO;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String TransactionDate) {
        this.TransactionDate = TransactionDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String Cash) {
        this.Cash = Cash;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getOutgoingsType() {
        return OutgoingsType;
    }

    public void setOutgoingsType(String OutgoingsType) {
        this.OutgoingsType = OutgoingsType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
