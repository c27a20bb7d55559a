/*
 * Holds one examination with its id, date, invoice number, totals, one ExaminationDetail and a
 * list of SaleItem entries. Each reference field stays null until its setter is called. The
 * getters return the stored objects themselves, so a caller's changes to them show up here.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class Examination {
    private int IDExamination;
    private String ActionDate;
    private String InvoiceNr;
    /**
     * GeneralTotal and PaymentTotal are separate strings, and the class never derives either one
     * from the sale items.
     */
    private String GeneralTotal;
    private String PaymentTotal;
    private ExaminationDetail ExamDetail;
    private ArrayList<SaleItem> SaleItemList;

    public int getIDExamination() {
        return IDExamination;
    }

    public void setIDExamination(int IDExamination) {
        this.IDExamination = IDExamination;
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

    public String getGeneralTotal() {
        return GeneralTotal;
    }

    public void setGeneralTotal(String GeneralTotal) {
        this.GeneralTotal = GeneralTotal;
    }

    public String getPaymentTotal() {
        return PaymentTotal;
    }

    public void setPaymentTotal(String PaymentTotal) {
        this.PaymentTotal = PaymentTotal;
    }

    public ExaminationDetail getExamDetail() {
        return ExamDetail;
    }

    public void setExamDetail(ExaminationDetail ExamDetail) {
        this.ExamDetail = ExamDetail;
    }

    /**
     * This returns the list that was stored, not a copy, and it returns null if setSaleItemList
     * was never called.
     */
    public ArrayList<SaleItem> getSaleItemList() {
        return SaleItemList;
    }

    public void setSaleItemList(ArrayList<SaleItem> SaleItemList) {
        this.SaleItemList = SaleItemList;
    }
}
