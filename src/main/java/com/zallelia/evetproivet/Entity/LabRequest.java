/*
 * Groups the header of one lab request (id, date, request number, customer, patient and protocol
 * number) with the list of LabRequestItem rows that make up its tests.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class LabRequest {
    /**
     * 0 until setIDLabRequest is called.
     */
    private int IDLabRequest;
    private String RequestDate, RequestNr,Customer, Patient, ProtocolNr;
    /**
     * The setter stores the list reference it receives without copying it, so later changes to
     * that list show through getItemList; the field is null until set.
     */
    private ArrayList<LabRequestItem> ItemList;

    public int getIDLabRequest() {
        return IDLabRequest;
    }
    public void setIDLabRequest(int IDLabRequest) {
        this.IDLabRequest = IDLabRequest;
    }
    public String getRequestDate() {
        return RequestDate;
    }
    public void setRequestDate(String RequestDate) {
        this.RequestDate = RequestDate;
    }
    public String getRequestNr() {
        return RequestNr;
    }
    public void setRequestNr(String RequestNr) {
        this.RequestNr = RequestNr;
    }
    public String getCustomer() {
        return Customer;
    }
    public void setCustomer(String Customer) {
        this.Customer = Customer;
    }
    public String getPatient() {
        return Patient;
    }
    public void setPatient(String Patient) {
        this.Patient = Patient;
    }
    public String getProtocolNr() {
        return ProtocolNr;
    }
    public void setProtocolNr(String ProtocolNr) {
        this.ProtocolNr = ProtocolNr;
    }
    public ArrayList<LabRequestItem> getItemList() { return ItemList; }
    public void setItemList(ArrayList<LabRequestItem> ItemList) {
        this.ItemList = ItemList;
    }

}
