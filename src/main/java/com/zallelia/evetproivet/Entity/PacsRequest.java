/*
 * Describes one PACS imaging request: integer ids for the request, account, doctor account, animal
 * and PACS code; text for the code, group, modality, date, names, reason and description; and an
 * attached PacsView. Fields are declared in several places through the class, but each is plain
 * private state read and written by matching accessors with no validation.
 */
package com.zallelia.evetproivet.Entity;

public class PacsRequest {
    /**
     * The int ids are 0 until set, so an unset id reads as 0.
     */
    private int iDPacsRequest;
    private int iDAccount;
    private int iDDoctorAccount;
    private int idAnimal;
    private String pacsCode;
    private String ownerName;

    private String patient;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getiDPacsRequest() {
        return iDPacsRequest;
    }

    public void setiDPacsRequest(int iDPacsRequest) {
        this.iDPacsRequest = iDPacsRequest;
    }

    public int getiDAccount() {
        return iDAccount;
    }

    public void setiDAccount(int iDAccount) {
        this.iDAccount = iDAccount;
    }

    public int getIdAnimal() {
        return idAnimal;
    }

    public void setIdAnimal(int idAnimal) {
        this.idAnimal = idAnimal;
    }

    public int getiDDoctorAccount() {
        return iDDoctorAccount;
    }

    public void setiDDoctorAccount(int iDDoctorAccount) {
        this.iDDoctorAccount = iDDoctorAccount;
    }

    /**
     * requestDate is a string, so no date format is checked here.
     */
    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }


    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }


    public String getPacsGroup() {
        return pacsGroup;
    }

    public void setPacsGroup(String pacsGroup) {
        this.pacsGroup = pacsGroup;
    }

    public String getPacsCode() {
        return pacsCode;
    }

    public void setPacsCode(String pacsCode) {
        this.pacsCode = pacsCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRequestReason() {
        return requestReason;
    }

    public void setRequestReason(String requestReason) {
        this.requestReason = requestReason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * These five strings are declared after their accessors; where a field sits in the source has
     * no effect on behaviour.
     */
    private String requestDate, pacsGroup, doctorName, requestReason, description;

    public String getModality() {
        return modality;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    private String modality;

    public int getiDPacsCode() {
        return iDPacsCode;
    }

    public void setiDPacsCode(int iDPacsCode) {
        this.iDPacsCode = iDPacsCode;
    }

    /**
     * Numeric id of the PACS code, kept apart from the textual pacsCode; the class neither links
     * nor checks the two.
     */
    private int iDPacsCode;

    public PacsView getPacsView() {
        return pacsView;
    }

    public void setPacsView(PacsView pacsView) {
        this.pacsView = pacsView;
    }

    /**
     * The setter keeps the given PacsView reference, so changes made to that object elsewhere are
     * visible here; the field is null until set.
     */
    private PacsView pacsView;



}
