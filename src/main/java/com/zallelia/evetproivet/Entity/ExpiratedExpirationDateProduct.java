/*
 * Carries one row about a product whose expiration date has passed: its name, quantity, expiration
 * date and the days elapsed since then, all as text.
 */
package com.zallelia.evetproivet.Entity;

public class ExpiratedExpirationDateProduct {
    /**
     * PastDays is stored as given, not computed from ExpirationDate, so the two can disagree if
     * they are set inconsistently.
     */
    private String Product, Quantity, ExpirationDate, PastDays;

    public String getProduct() { return Product; }
    public void setProduct(String Product) {
        this.Product = Product;
    }
    public String getQuantity() { return Quantity; }
    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }
    public String getExpirationDate() { return ExpirationDate; }
    public void setExpirationDate(String ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }
    public String getPastDays() { return PastDays; }
    public void setPastDays(String PastDays) {
        this.PastDays = PastDays;
    }
}
