/*
 * One row about a product nearing its expiration date: its name, quantity, expiration date and
 * days left, all as text.
 */
package com.zallelia.evetproivet.Entity;

public class OncomingExpirationDateProduct {
    /**
     * LeftDays is stored as supplied, not computed from ExpirationDate, so keeping the two
     * consistent is up to whoever sets them.
     */
    private String Product, Quantity, ExpirationDate, LeftDays;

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
    public String getLeftDays() { return LeftDays; }
    public void setLeftDays(String LeftDays) {
        this.LeftDays = LeftDays;
    }

}
