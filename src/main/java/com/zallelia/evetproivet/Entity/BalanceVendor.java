/*
 * Holds a vendor's contact details and balances. It implements Serializable, and every field is an
 * int or a String, so a whole instance can be written with Java serialization. DebtBalance,
 * PaidBalance and Balance are stored separately as text, and nothing here derives Balance from the
 * other two.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class BalanceVendor implements Serializable
{
    /**
     * Stays 0 until setIDVendor is called.
     */
    private int IDVendor;
	private String Name;
	private String Gsm;
	private String Email;
	/**
	 * The field, getter and setter are all spelled Addres, so callers must use that spelling.
	 */
	private String Addres;
	private String City;
    private String Town;
	private String District;
	/**
	 * The balances are strings, so any sums or comparisons have to parse them first.
	 */
	private String DebtBalance;
	private String PaidBalance;
	private String Balance;
	private String Info;
	private String Description;

    /**
     * The id is read through getIIDVendor, since the class has no getIDVendor method.
     */
    public int getIIDVendor() {
        return IDVendor;
    }

    public void setIDVendor(int IDVendor) {
        this.IDVendor = IDVendor;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGsm() {
        return Gsm;
    }

    public void setGsm(String Gsm) {
        this.Gsm = Gsm;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getAddres() {
        return Addres;
    }

    public void setAddres(String Addres) {
        this.Addres = Addres;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String Town) {
        this.Town = Town;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getDebtBalance() {
        return DebtBalance;
    }

    public void setDebtBalance(String DebtBalance) {
        this.DebtBalance = DebtBalance;
    }

    public String getPaidBalance() {
        return PaidBalance;
    }

    public void setPaidBalance(String PaidBalance) {
        this.PaidBalance = PaidBalance;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

}
