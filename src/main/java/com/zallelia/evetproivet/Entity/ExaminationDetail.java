/*
 * Holds one examination record as a mutable bean: an integer id, a byte exam type and sixteen text
 * fields covering vital signs, physical findings, history, treatment and diagnosis. Each getter
 * returns its field as stored and each setter overwrites it with no check, so null, empty or
 * out-of-range input passes straight through. Because it implements Serializable, a whole record
 * can travel through Java serialization, which writes every field since none is marked transient.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class ExaminationDetail implements Serializable {
    /**
     * Integer key of the examination; it is 0 until setIDExamination is called, so an unset id
     * can't be told apart from an id of 0.
     */
    private int IDExamination;
    /**
     * Exam type is a signed byte, so it spans -128 to 127; the class gives its values no meaning
     * and does no range check.
     */
    private byte ExamType;
    /**
     * Every value here is text, including weight, temperature and rates, so units and formatting
     * are whatever the caller supplies and any arithmetic needs parsing elsewhere; all sixteen
     * start as null.
     */
    private String ControlDate, AnimalWeight, GeneralStatus, BodyTemp, RespiratoryRate,
            PulseRate, CapillaryFill, LymphNodes, MucousMembranes, StructureOfHair,
            DegreeOfDehydration, Anamnesis, TreatmentShape, Description, Symptoms, DiseaseDiagnosis;

    public int getIDExamination() {
        return IDExamination;
    }
    public void setIDExamination(int IDExamination) {
        this.IDExamination = IDExamination;
    }
    public byte getExamType() { return ExamType; }
    public void setExamType(byte ExamType) {
        this.ExamType = ExamType;
    }
    /**
     * ControlDate is a plain string, so this class neither enforces nor parses a date format.
     */
    public String getControlDate() { return ControlDate; }
    public void setControlDate(String ControlDate) {
        this.ControlDate = ControlDate;
    }
    public String getAnimalWeight() {
        return AnimalWeight;
    }
    public void setAnimalWeight(String AnimalWeight) {
        this.AnimalWeight = AnimalWeight;
    }
    public String getGeneralStatus() {
        return GeneralStatus;
    }
    public void setGeneralStatus(String GeneralStatus) {
        this.GeneralStatus = GeneralStatus;
    }
    public String getBodyTemp() {
        return BodyTemp;
    }
    public void setBodyTemp(String BodyTemp) {
        this.BodyTemp = BodyTemp;
    }
    public String getRespiratoryRate() {
        return RespiratoryRate;
    }
    public void setRespiratoryRate(String RespiratoryRate) {
        this.RespiratoryRate = RespiratoryRate;
    }
    public String getPulseRate() {
        return PulseRate;
    }
    public void setPulseRate(String PulseRate) {
        this.PulseRate = PulseRate;
    }
    public String getCapillaryFill() {
        return CapillaryFill;
    }
    public void setCapillaryFill(String CapillaryFill) {
        this.CapillaryFill = CapillaryFill;
    }
    public String getLymphNodes() {
        return LymphNodes;
    }
    public void setLymphNodes(String LymphNodes) {
        this.LymphNodes = LymphNodes;
    }
    public String getMucousMembranes() {
        return MucousMembranes;
    }
    public void setMucousMembranes(String MucousMembranes) {
        this.MucousMembranes = MucousMembranes;
    }
    public String getStructureOfHair() {
        return StructureOfHair;
    }
    public void setStructureOfHair(String StructureOfHair) {
        this.StructureOfHair = StructureOfHair;
    }
    public String getDegreeOfDehydration() {
        return DegreeOfDehydration;
    }
    public void setDegreeOfDehydration(String DegreeOfDehydration) {
        this.DegreeOfDehydration = DegreeOfDehydration;
    }
    public String getAnamnesis() {
        return Anamnesis;
    }
    public void setAnamnesis(String Anamnesis) {
        this.Anamnesis = Anamnesis;
    }
    public String getTreatmentShape() {
        return TreatmentShape;
    }
    public void setTreatmentShape(String TreatmentShape) {
        this.TreatmentShape = TreatmentShape;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getSymptoms() {
        return Symptoms;
    }
    public void setSymptoms(String Symptoms) {
        this.Symptoms = Symptoms;
    }
    public String getDiseaseDiagnosis() {
        return DiseaseDiagnosis;
    }
    public void setDiseaseDiagnosis(String DiseaseDiagnosis) {
        this.DiseaseDiagnosis = DiseaseDiagnosis;
    }
}
