/*
 * Represents one hospital stay: an integer id, a byte status and ten text fields for entry and
 * exit dates, owner, patient, day count, department, room, treatment, applications and
 * description. Accessors read and write the fields directly, with no checks and no derived values.
 */
package com.zallelia.evetproivet.Entity;

public class Hospitalization {

    private int IDHospitalization;
    /**
     * Days is a separate string, not derived from EntryDate and ExitDate, so it keeps its set
     * value even if the dates change; ExitDate stays null if its setter is never called.
     */
    private String EntryDate, ExitDate, OwnerName, Patient, Days, Department, Room, TreatmentShape, Applications, Description;
    /**
     * Status is a raw byte whose values this class does not define; it is 0 until set.
     */
    private byte Status;

    public int getIDHospitalization() {
        return IDHospitalization;
    }
    public void setIDHospitalization(int IDHospitalization) {
        this.IDHospitalization = IDHospitalization;
    }
    public String getEntryDate() {
        return EntryDate;
    }
    public void setEntryDate(String EntryDate) {
        this.EntryDate = EntryDate;
    }
    public String getExitDate() {
        return ExitDate;
    }
    public void setExitDate(String ExitDate) {
        this.ExitDate = ExitDate;
    }
    public byte getStatus() {
        return Status;
    }
    public void setStatus(byte Status) {
        this.Status = Status;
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
    public String getDays() { return Days; }
    public void setDays(String Days) {
        this.Days = Days;
    }
    public String getDepartment() { return Department; }
    public void setDepartment(String Department) {
        this.Department = Department;
    }
    public String getRoom() { return Room; }
    public void setRoom(String Room) {
        this.Room = Room;
    }
    public String getTreatmentShape() { return TreatmentShape; }
    public void setTreatmentShape(String TreatmentShape) {
        this.TreatmentShape = TreatmentShape;
    }
    public String getApplications() { return Applications; }
    public void setApplications(String Applications) {
        this.Applications = Applications;
    }
    public String getDescription() { return Description; }
    public void setDescription(String Description) {
        this.Description = Description;
    }

}
