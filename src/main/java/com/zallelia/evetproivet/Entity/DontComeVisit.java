/*
 * Holds one row of a name, a day count and a balance, and all three are kept as strings.
 */
package com.zallelia.evetproivet.Entity;

public class DontComeVisit
{
   private  String Name;
   /**
    * Days is text, so callers must parse it before comparing or sorting by it.
    */
   private  String Days;
   private  String Balance;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String Days) {
        this.Days = Days;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }
}
