/*
 * Holds one animal record as plain private fields with a getter and a setter for each. The two ids
 * are ints that default to 0, and every other field is a String that stays null until set. Age and
 * BirthDate are stored as text, and no setter parses or checks its value.
 */
package com.zallelia.evetproivet.Entity;

public class ActiveAnimal
{
	/**
	 * The ids default to 0 when unset, so 0 cannot be told apart from an id that was never
	 * assigned.
	 */
	private int IDAnimal;
	private int IDAccount;
    private String Name;
    private String Type;
    private String Breed;
    private String Gender;
    private String Color;
    private String BirthDate;
    private String Age;
    private String CustomerName;
    private String ChipNr;
    private String CustomerGsm;

    public int getIDAnimal() {
        return IDAnimal;
    }

    /**
     * Parameters share their field's exact name, so the this. qualifier is required; without it
     * each setter would only assign the parameter to itself.
     */
    public void setIDAnimal(int IDAnimal) {
        this.IDAnimal = IDAnimal;
    }

    public int getIDAccount() {
        return IDAccount;
    }

    public void setIDAccount(int IDAccount) {
        this.IDAccount = IDAccount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getChipNr() {
        return ChipNr;
    }

    public void setChipNr(String ChipNr) {
        this.ChipNr = ChipNr;
    }

    public String getCustomerGsm() {
        return CustomerGsm;
    }

    public void setCustomerGsm(String CustomerGsm) {
        this.CustomerGsm = CustomerGsm;
    }
}
