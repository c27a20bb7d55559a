/*
 * Holds one row of a best-selling list: a product and its quantity, both stored as strings without
 * parsing.
 */
package com.zallelia.evetproivet.Entity;

public class Top30BestSellingProduct {

    private String Product;

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    private String Quantity;
}
