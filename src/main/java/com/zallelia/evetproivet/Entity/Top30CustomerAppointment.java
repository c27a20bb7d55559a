/*
 * Holds one row of a customer appointment list: a name and a Numeral value, both kept as strings.
 */
package com.zallelia.evetproivet.Entity;

public class Top30CustomerAppointment {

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

    private String Numeral;
}
