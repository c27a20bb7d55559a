/*
 * Holds one company entry, with an int id and text fields for the clinic name, a code, a database
 * name and an IP string. Each field has a plain getter and setter.
 */
package com.zallelia.evetproivet.Entity;

public class Company {
    private int IDCompany;
    private String ClinicName;
    private String Code;
    private String DBName;
    private String IPString;

    /**
     * The IP is kept as the raw string given, with no format check.
     */
    public String getIPString() {
        return IPString;
    }

    public void setIPString(String IPString) {
        this.IPString = IPString;
    }

    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public int getIDCompany() {
        return IDCompany;
    }

    public void setIDCompany(int IDCompany) {
        this.IDCompany = IDCompany;
    }

    public String getClinicName() {
        return ClinicName;
    }

    public void setClinicName(String ClinicName) {
        this.ClinicName = ClinicName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
