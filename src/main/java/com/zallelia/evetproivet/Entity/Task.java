/*
 * Holds one task entry as text fields for start date, type, customer, Gsm, patient, vaccine pack,
 * info and description, plus a byte status. Values are stored exactly as given, and nothing is
 * parsed or validated.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

/**
 * Implements Serializable so a Task can go through Java object serialization. Every field is a
 * String or a primitive byte, so the whole object serializes.
 */
public class Task implements Serializable {

    private String StartDate;
    private String Customer;
    private String Gsm;
    private String Patient;
    private String VaccinePack;
    private String Info;
    private String Description;
    private String TaskType;
    /**
     * Defaults to 0 until setStatus runs. As a byte it holds values from -128 to 127.
     */
    private byte Status;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String customer) {
        Customer = customer;
    }

    public String getGsm() {
        return Gsm;
    }

    public void setGsm(String gsm) {
        Gsm = gsm;
    }

    public String getPatient() {
        return Patient;
    }

    public void setPatient(String patient) {
        Patient = patient;
    }

    public String getVaccinePack() {
        return VaccinePack;
    }

    public void setVaccinePack(String vaccinePack) {
        VaccinePack = vaccinePack;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public byte getStatus() {
        return Status;
    }

    public void setStatus(byte status) {
        Status = status;
    }
}
