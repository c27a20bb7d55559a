/*
 * Describes a product with an id, name, barcode, type and code. It also keeps separate purchase
 * and sale prices, each paired with a tax rate and a flag for whether that price already includes
 * tax. A Product can only be built with a code, and every other field starts at its default and is
 * filled through setters.
 */
package com.zallelia.evetproivet.Entity;

public class Product {

    /**
     * This is the only constructor, so the code is the one value set at creation. IDProduct starts
     * at 0, the tax-included flags start at false, and name, barcode and type start at null.
     */
    public Product(String code){
        this.setCode(code);
    }

    private int IDProduct;
    private String Name;
    private String Barcode;
    private String ProductType;
    /**
     * Prices and rates are boxed Double, so they stay null until set. Reading one into a primitive
     * double before it is set throws NullPointerException.
     */
    private Double PurchaseTaxRate;
    private boolean PurchasePriceIncludedTax;
    private Double PurchasePrice;
    private Double SaleTaxRate;
    private boolean SalePriceIncludedTax;

    public int getIDProduct() {
        return IDProduct;
    }

    public void setIDProduct(int IDProduct) {
        this.IDProduct = IDProduct;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public Double getPurchaseTaxRate() {
        return PurchaseTaxRate;
    }

    public void setPurchaseTaxRate(Double purchaseTaxRate) {
        PurchaseTaxRate = purchaseTaxRate;
    }

    public boolean isPurchasePriceIncludedTax() {
        return PurchasePriceIncludedTax;
    }

    public void setPurchasePriceIncludedTax(boolean purchasePriceIncludedTax) {
        PurchasePriceIncludedTax = purchasePriceIncludedTax;
    }

    public Double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(Double purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public Double getSaleTaxRate() {
        return SaleTaxRate;
    }

    public void setSaleTaxRate(Double saleTaxRate) {
        SaleTaxRate = saleTaxRate;
    }

    public boolean isSalePriceIncludedTax() {
        return SalePriceIncludedTax;
    }

    public void setSalePriceIncludedTax(boolean salePriceIncludedTax) {
        SalePriceIncludedTax = salePriceIncludedTax;
    }

    public Double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(Double salePrice) {
        SalePrice = salePrice;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    private Double SalePrice;
    private String Code;
}
