/*
 * One stock alert row: a product name, its minimum quantity and its current quantity, each as
 * text; the class itself does not compare the two quantities.
 */
package com.zallelia.evetproivet.Entity;

public class LessThanMinStockProduct {
    private String Product, MinQuantity, Quantity;

    public String getProduct() {
        return Product;
    }
    public void setProduct(String Product) {
        this.Product = Product;
    }
    public String getMinQuantity() {
        return MinQuantity;
    }
    public void setMinQuantity(String MinQuantity) {
        this.MinQuantity = MinQuantity;
    }
    public String getQuantity() {
        return Quantity;
    }
    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }
}
