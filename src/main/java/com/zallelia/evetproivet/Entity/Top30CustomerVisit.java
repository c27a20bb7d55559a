/*
 * Holds one row of a customer visit list: a name, a Numeral value and a GeneralTotal. All three
 * are strings that stay null until set and are never parsed here.
 */
package com.zallelia.evetproivet.Entity;

public class Top30CustomerVisit {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumeral() {
        return Numeral;
    }

    public void setNumeral(String numeral) {
        Numeral = numeral;
    }

    public String getGeneralTotal() {
        return GeneralTotal;
    }

    public void setGeneralTotal(String generalTotal) {
        GeneralTotal = generalTotal;
    }

    private String Numeral;
    private String GeneralTotal;
}
