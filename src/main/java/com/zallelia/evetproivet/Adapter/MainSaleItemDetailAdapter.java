/*
 * Renders each SaleItem as a row with a product label and a line of quantity, unit and total. The
 * FromOnCustomer flag chooses which of two sets of getters fills those labels. The flag is fixed
 * at construction, so every row of one adapter reads the same getters. Row views are recycled
 * through a ViewHolder kept in the view's tag, and the row count comes from ArrayAdapter over the
 * list passed to super.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.SaleItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainSaleItemDetailAdapter extends ArrayAdapter {

    ArrayList<SaleItem> saleItemList;

    private Context context;
    /**
     * Set only in the constructor. True selects getProductName, getUnitName and getNetTotal, and
     * false selects getProduct, getUnit and getGeneralTotal.
     */
    private boolean FromOnCustomer;

    public MainSaleItemDetailAdapter(Context context, ArrayList<SaleItem> saleItemList, boolean FromOnCustomer) {
        super(context, R.layout.row_mainsaleitemdetail, saleItemList);
        this.context = context;
        this.saleItemList = saleItemList;
        this.FromOnCustomer = FromOnCustomer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no view to recycle, one is inflated and its holder is stored with setTag so the
        // else branch can read it back on reuse.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_mainsaleitemdetail, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblRowMainSaleItemDetailProduct = convertView.findViewById(R.id.lblRowMainSaleItemDetailProduct);
        holder.lblRowMainSaleItemDetail = convertView.findViewById(R.id.lblRowMainSaleItemDetail);

        if (FromOnCustomer) {
            holder.lblRowMainSaleItemDetailProduct.setText(saleItemList.get(position).getProductName());
            // A quantity of 2, unit kg and a total of 40 give "2 kg - 40₺", with the lira sign
            // after the total.
            holder.lblRowMainSaleItemDetail.setText(saleItemList.get(position).getQuantity() + " " + saleItemList.get(position).getUnitName() + " - " + saleItemList.get(position).getNetTotal() + "₺");
        } else {
            holder.lblRowMainSaleItemDetailProduct.setText(saleItemList.get(position).getProduct());
            // This has the same text shape as the other branch, but the unit and total come from
            // the other getters.
            holder.lblRowMainSaleItemDetail.setText(saleItemList.get(position).getQuantity() + " " + saleItemList.get(position).getUnit() + " - " + saleItemList.get(position).getGeneralTotal() + "₺");
        }

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowMainSaleItemDetailProduct;
        TextView lblRowMainSaleItemDetail;
    }
}
