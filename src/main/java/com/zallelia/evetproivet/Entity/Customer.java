/*
 * Holds a customer account record with contact, identity, address and balance fields, and it
 * implements Serializable. IDAccount is an int that defaults to 0, StatusFlag is a boolean that
 * defaults to false, and every other field is a String that stays null until set. The balances and
 * BirthDate are stored as text, so nothing is parsed or computed here.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class Customer implements Serializable
{
    private int IDAccount;
    private String ProtocolNr;
    private String Name;
    private String Gsm;
    private String Tel1;
    private String Email;
    private String DebtBalance;
    private String PaidBalance;
    private String Balance;
    /**
     * Patients is one string, not a collection, so the class does not hold any structured link to
     * animal records.
     */
    private String Patients;
    private String IdentityNr;
    private String BirthDate;
    private String Job;
    private String City;
    private String Town;
    private String District;
    private String Address;
    private String Info;
    private String Description;
    /**
     * Defaults to false, so a new customer reads as unflagged until setStatusFlag(true) is called.
     */
    private boolean StatusFlag;

    public int getIDAccount() {
        return IDAccount;
    }

    public void setIDAccount(int IDAccount) {
        this.IDAccount = IDAccount;
    }

    public String getProtocolNr() {
        return ProtocolNr;
    }

    /**
     * The setters take lowercase parameter names, which differ from the capitalized fields, so
     * they assign without needing this.
     */
    public void setProtocolNr(String protocolNr) {
        ProtocolNr = protocolNr;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGsm() {
        return Gsm;
    }

    public void setGsm(String gsm) {
        Gsm = gsm;
    }

    public String getTel1() {
        return Tel1;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDebtBalance() {
        return DebtBalance;
    }

    public void setDebtBalance(String debtBalance) {
        DebtBalance = debtBalance;
    }

    public String getPaidBalance() {
        return PaidBalance;
    }

    public void setPaidBalance(String paidBalance) {
        PaidBalance = paidBalance;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getPatients() {
        return Patients;
    }

    public void setPatients(String patients) {
        Patients = patients;
    }

    public String getIdentityNr() {
        return IdentityNr;
    }

    public void setIdentityNr(String identityNr) {
        IdentityNr = identityNr;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String town) {
        Town = town;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    /**
     * This is named getStatusFlag rather than isStatusFlag, and callers must use that name.
     */
    public boolean getStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(boolean statusFlag) {
        StatusFlag = statusFlag;
    }
}
