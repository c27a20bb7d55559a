/*
 * Holds one day's cash movement, split by payment type into Cash, CreditCard, BankTransfer,
 * Cheque, Bond and OpenAccount, next to a separate Total. It implements Serializable, and all of
 * its fields are a byte or Strings. Every amount is kept as text, and the class does not compute
 * Total from the parts.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class CashDaily implements Serializable
{
     /**
      * IO defaults to 0, and the class gives no meaning to its values.
      */
     private byte IO;
     private String TransactionDate;
     private String Name;
     private String Cash;
     private String CreditCard;
     private String BankTransfer;
     private String Cheque;
     private String Bond;
     private String OpenAccount;
     /**
      * Total is stored on its own, so it does not change when any of the payment-type fields are
      * changed.
      */
     private String Total;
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

    public String getCreditCard() {
        return CreditCard;
    }

    public void setCreditCard(String CreditCard) {
        this.CreditCard = CreditCard;
    }

    public String getBankTransfer() {
        return BankTransfer;
    }

    public void setBankTransfer(String BankTransfer) {
        this.BankTransfer = BankTransfer;
    }

    public String getCheque() {
        return Cheque;
    }

    public void setCheque(String Cheque) {
        this.Cheque = Cheque;
    }

    public String getBond() {
        return Bond;
    }

    public void setBond(String Bond) {
        this.Bond = Bond;
    }

    public String getOpenAccount() {
        return OpenAccount;
    }

    public void setOpenAccount(String OpenAccount) {
        this.OpenAccount = OpenAccount;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
