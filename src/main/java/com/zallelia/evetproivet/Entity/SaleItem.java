/*
 * Holds one sale line: product and unit, their display names, the warehouse name, the quantity and
 * two totals, all as strings. It implements Parcelable so a SaleItem can be written into an
 * Android Parcel, as Intents and Bundles use, and rebuilt. writeToParcel writes the eight fields,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.zallelia.evetproivet.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleItem implements Parcelable {

    private String ProductName;
    private String WarehouseName;
    private String UnitName;
    private String Quantity;
    private String NetTotal;
    private String Product;
    private String Unit;
    private String GeneralTotal;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getNetTotal() {
        return NetTotal;
    }

    public void setNetTotal(String netTotal) {
        NetTotal = netTotal;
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

    public String getGeneralTotal() {
        return GeneralTotal;
    }

    public void setGeneralTotal(String generalTotal) {
        GeneralTotal = generalTotal;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ProductName);
        dest.writeString(this.WarehouseName);
        dest.writeString(this.UnitName);
        dest.writeString(this.Quantity);
        dest.writeString(this.NetTotal);
        dest.writeString(this.Product);
        dest.writeString(this.Unit);
        dest.writeString(this.GeneralTotal);
    }

    /**
     * Empty constructor for building an item field by field with the setters.
     */
    public SaleItem() {
    }

    protected SaleItem(Parcel in) {
        this.ProductName = in.readString();
        this.WarehouseName = in.readString();
        this.UnitName = in.readString();
        this.Quantity = in.readString();
        this.NetTotal = in.readString();
        this.Product = in.readString();
        this.Unit = in.readString();
        this.GeneralTotal = in.readString();
    }

    /**
     * Android looks up this static field to rebuild SaleItem objects. newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<SaleItem> CREATOR = new Parcelable.Creator<SaleItem>() {
        @Override
        public SaleItem createFromParcel(Parcel source) {
            return new SaleItem(source);
        }

        @Override
        public SaleItem[] newArray(int size) {
            return new SaleItem[size];
        }
    };
}
