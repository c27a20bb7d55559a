/*
 * Describes one entry in an account extract: an action number and an integer key, plus the action
 * type, invoice number, date, owner, patient and net total as text. Each field is set and read
 * through a plain accessor with no validation.
 */
package com.zallelia.evetproivet.Entity;

public class Extract{

    /**
     * Both ints are 0 until their setters run.
     */
    private int ActionNr, IDKey;
    /**
     * NetTotal is text, so summing totals means parsing them elsewhere, and its format is whatever
     * the supplier gave; all six strings are null until set.
     */
    private String ActionType, InvoiceNr, ActionDate, OwnerName, Patient, NetTotal;

    public int getActionNr() {
        return ActionNr;
    }
    public void setActionNr(int ActionNr) {
        this.ActionNr = ActionNr;
    }
    public int getIDKey() { return IDKey; }
    public void setIDKey(int IDKey) {
        this.IDKey = IDKey;
    }
    public String getActionType() { return ActionType; }
    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }
    public String getActionDate() {
        return ActionDate;
    }
    public void setActionDate(String ActionDate) {
        this.ActionDate = ActionDate;
    }
    public String getInvoiceNr() {
        return InvoiceNr;
    }
    public void setInvoiceNr(String InvoiceNr) {
        this.InvoiceNr = InvoiceNr;
    }
    public String getOwnerName() {
        return OwnerName;
    }
    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }
    public String getPatient() {
        return Patient;
    }
    public void setPatient(String Patient) {
        this.Patient = Patient;
    }
    public String getNetTotal() {
        return NetTotal;
    }
    public void setNetTotal(String NetTotal) {
        this.NetTotal = NetTotal;
    }
}
