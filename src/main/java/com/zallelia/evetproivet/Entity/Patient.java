/*
 * Holds one animal's record: an integer id, a byte status, two boolean flags for mating and
 * adoption, and fifteen text fields for name, identifiers, type, breed, gender, colour, birth
 * date, age, weight, kind, nutrition, info and description. Accessors read and write each field
 * directly, with no validation and no derived values.
 */
package com.zallelia.evetproivet.Entity;

public class Patient {
    /**
     * 0 until setIDAnimal runs.
     */
    private int IDAnimal;
    /**
     * Age is stored next to BirthDate rather than computed from it, so each keeps the value it was
     * set to; Weight is text in whatever units the supplier used.
     */
    private String Name, ProtocolNr, CardNr, ChipNr, Type, Breed, Gender, Color, BirthDate, Info, Description, Age,
            Weight, Kind, NutritionalType;
    /**
     * Both flags are false until set.
     */
    private boolean Mating, Adopt;
    /**
     * Status is a raw byte whose values this class does not define; it is 0 until set.
     */
    private byte Status;

    public int getIDAnimal() {
        return IDAnimal;
    }
    public void setIDAnimal(int IDAnimal) {
        this.IDAnimal = IDAnimal;
    }
    public String getName() {
        return Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public byte getStatus() {
        return Status;
    }
    public void setStatus(byte Status) {
        this.Status = Status;
    }
    public String getProtocolNr() {
        return ProtocolNr;
    }
    public void setProtocolNr(String ProtocolNr) {
        this.ProtocolNr = ProtocolNr;
    }
    public String getCardNr() {
        return CardNr;
    }
    public void setCardNr(String CardNr) {
        this.CardNr = CardNr;
    }
    public String getChipNr() {
        return ChipNr;
    }
    public void setChipNr(String ChipNr) {
        this.ChipNr = ChipNr;
    }
    public String getType() {
        return Type;
    }
    public void setType(String Type) {
        this.Type = Type;
    }
    public String getBreed() {
        return Breed;
    }
    public void setBreed(String Breed) {
        this.Breed = Breed;
    }
    public String getGender() {
        return Gender;
    }
    public void setGender(String Gender) {
        this.Gender = Gender;
    }
    public String getColor() {
        return Color;
    }
    public void setColor(String Color) {
        this.Color = Color;
    }
    /**
     * BirthDate is plain text; no date format is parsed or enforced.
     */
    public String getBirthDate() {
        return BirthDate;
    }
    public void setBirthDate(String BirthDate) { this.BirthDate = BirthDate; }
    public String getAge() {
        return Age;
    }
    public void setAge(String Age) {
        this.Age = Age;
    }
    public String getWeight() {
        return Weight;
    }
    public void setWeight(String Weight) {
        this.Weight = Weight;
    }
    public String getKind() {
        return Kind;
    }
    public void setKind(String Kind) {
        this.Kind = Kind;
    }
    public String getNutritionalType() {
        return NutritionalType;
    }
    public void setNutritionalType(String NutritionalType) {
        this.NutritionalType = NutritionalType;
    }
    /**
     * Returns the primitive field, so the result can't be null even when no value was ever set.
     */
    public boolean getMating() {
        return Mating;
    }
    public void setMating(boolean Mating) {
        this.Mating = Mating;
    }
    public boolean getAdopt() {
        return Adopt;
    }
    public void setAdopt(boolean Adopt) {
        this.Adopt = Adopt;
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
    public void setDescription(String Description) { this.Description = Description; }
}
