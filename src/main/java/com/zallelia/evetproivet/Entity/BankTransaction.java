package com.zallelia.evetproivet.Entity;

/**
 * Holds one bank transaction as text fields plus a single-byte IO value. Amount and
 * TransactionDate are stored as strings exactly as given, with no parsing or checks.
 */
public class BankTransaction
{
    /**
     * IO is a byte, so it holds only values from -128 to 127, and it defaults to 0 when unset.
     */
    private byte IO;
    private String TransactionDate;
    private String Name;
    private String BankAccount;
    /**
     * Amount is text, so callers must parse it before doing any arithmetic.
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

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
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
