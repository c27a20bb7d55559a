/*
 * Carries summary values for a main overview (customer, patient, appointment, hospitalization,
 * balance and active-customer figures), each stored as text behind plain accessors.
 */
package com.zallelia.evetproivet.Entity;

public class MainInformation {
    /**
     * All six are strings, so their formatting comes from whoever fills them and any arithmetic on
     * them needs parsing first; each is null until set.
     */
    private String Customer, Patient, Appointment, Hospitalization, Balance, ActiveCustomer;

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
    public String getAppointment() {
        return Appointment;
    }
    public void setAppointment(String Appointment) {
        this.Appointment = Appointment;
    }
    public String getHospitalization() {
        return Hospitalization;
    }
    public void setHospitalization(String Hospitalization) {
        this.Hospitalization = Hospitalization;
    }
    public String getBalance() {
        return Balance;
    }
    public void setBalance(String Balance) {
        this.Balance = Balance;
    }
    public String getActiveCustomer() {
        return ActiveCustomer;
    }
    public void setActiveCustomer(String ActiveCustomer) {
        this.ActiveCustomer = ActiveCustomer;
    }
}
