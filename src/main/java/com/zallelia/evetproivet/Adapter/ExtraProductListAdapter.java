/*
 * Shows products as rows of name, barcode, product type and a price with a " ₺" suffix, and
 * narrows the rows with a search string. Both public fields start as the caller's list.
 * ExtraProductList is what every search scans, and ProductList is what getCount, getItem and
 * getView read. The Filter builds matches on a worker thread. Then publishResults reassigns
 * ProductList and calls notifyDataSetChanged, so the ListView redraws.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Product;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ExtraProductListAdapter extends ArrayAdapter {
    private Context context;
    /**
     * This is the full list that every search reads. Since it is public, code outside the adapter
     * can also reach it.
     */
    public ArrayList<Product> ExtraProductList;
    /**
     * The rows that are drawn. This starts as the same object as ExtraProductList and is replaced
     * by each filter result. Because it is public, code outside can read or reassign it.
     */
    public ArrayList<Product> ProductList;

    public ExtraProductListAdapter(Context context, ArrayList<Product> ProductList) {
        super(context, R.layout.row_extra_product, ProductList);

        this.context = context;
        this.ExtraProductList = ProductList;
        this.ProductList = ProductList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraProductListAdapter.ViewHolder viewHolder;

        // With no recycled row, a new one is inflated and tagged with a holder. Otherwise the
        // holder is read from the tag.
        if (view == null) {

            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extra_product, null);

            viewHolder = new ExtraProductListAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraProductListAdapter.ViewHolder) view.getTag();
        }

        // The four labels are looked up on every bind, so the holder matches the row being filled.
        viewHolder.lblRowExtraProductName = view.findViewById(R.id.lblRowExtraProductName);
        viewHolder.lblRowExtraBarcode = view.findViewById(R.id.lblRowExtraBarcode);
        viewHolder.lblRowExtraProductType = view.findViewById(R.id.lblRowExtraProductType);
        viewHolder.lblRowExtraSalePrice = view.findViewById(R.id.lblRowExtraSalePrice);

        viewHolder.lblRowExtraProductName.setText(this.ProductList.get(position).getName());
        viewHolder.lblRowExtraBarcode.setText(this.ProductList.get(position).getBarcode());
        viewHolder.lblRowExtraProductType.setText(this.ProductList.get(position).getProductType());
        // The price is joined to " ₺" with string concatenation. For example, a price that prints
        // as 12.5 is shown as "12.5 ₺".
        viewHolder.lblRowExtraSalePrice.setText(this.ProductList.get(position).getSalePrice() + " ₺");

        return view;
    }

    @Override
    public int getCount() {
        return ProductList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Product getItem(int position) {
        return ProductList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<Product> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // The query is lowered once, and each field is lowered as it is checked. For
                    // example, "cola" keeps a product named "Cola 1L", and "2.5" keeps one whose
                    // price prints as 12.5. An empty query keeps all rows.
                    String searchChars = charSequence.toString().toLowerCase();

                    for (Product item : ExtraProductList){
                        // The price is tested through its plain string form, without the " ₺" that
                        // getView adds. So typing the symbol never matches through the price.
                        if (item.getName().toLowerCase().contains(searchChars) || item.getBarcode().toLowerCase().contains(searchChars) || item.getProductType().toLowerCase().contains(searchChars) || (item.getSalePrice() + "").toLowerCase().contains(searchChars)){
                            FilterList.add(item);
                        }
                    }

                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = ExtraProductList;
                    results.count = ExtraProductList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Only ProductList changes, so ExtraProductList still holds
                // every row for the next search.
                ProductList = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Keeps one row's four labels in its tag.
     */
    static class ViewHolder
    {
        TextView lblRowExtraProductName;
        TextView lblRowExtraBarcode;
        TextView lblRowExtraProductType;
        TextView lblRowExtraSalePrice;
    }
}
