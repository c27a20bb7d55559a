/*
 * Holds one stock row for display: warehouse, product, unit, expiration date and quantity, all as
 * strings with plain getters and setters.
 */
package com.zallelia.evetproivet.Entity;

public class ProductSummary {

    private String Warehouse;

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    /**
     * These fields are declared after the accessors but behave like Warehouse: each stays null
     * until its setter runs. Quantity is text, so any sum needs parsing first.
     */
    private String Product;
    private String Unit;
    private String ExpirationDate;
    private String Quantity;
}
