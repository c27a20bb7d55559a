/*
 * Lists expired products in rows with four text labels: product, expiration date, quantity and
 * days past. A search string narrows which rows appear. Two references to the caller's list are
 * kept. The full one feeds every search, and the shown one drives getCount, getItem and getView.
 * The Filter from getFilter builds a new list of matches on a worker thread. Its publishResults
 * then points the shown reference at that list and calls notifyDataSetChanged, so the ListView
 * redraws while the full list is left unchanged.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.ExpiratedExpirationDateProduct;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ExtraExpiredExpirationDateProductsAdapter extends ArrayAdapter {
    private Context context;

    /**
     * This is the full set of rows, and each search scans it from the start. Because of that,
     * narrowing and then widening a query brings back rows that an earlier search hid.
     */
    private ArrayList<ExpiratedExpirationDateProduct> MainExpiratedExpirationDateProductList;
    /**
     * These are the rows currently shown. At construction this is the same object as the full
     * list, and after a search it is the filter's result list.
     */
    private ArrayList<ExpiratedExpirationDateProduct> ExpiratedExpirationDateProductList;

    public ExtraExpiredExpirationDateProductsAdapter(Context context, ArrayList<ExpiratedExpirationDateProduct> ExpiratedExpirationDateProductList) {
        // The list also goes to ArrayAdapter, but the count and item methods below are overridden
        // to read the shown list.
        super(context, R.layout.row_extraexpiratedexpirationdateproduct, ExpiratedExpirationDateProductList);

        this.context = context;
        this.MainExpiratedExpirationDateProductList = ExpiratedExpirationDateProductList;
        this.ExpiratedExpirationDateProductList = ExpiratedExpirationDateProductList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraExpiredExpirationDateProductsAdapter.ViewHolder viewHolder;

        // With no recycled view, a row is inflated and a new holder is stored in its tag.
        // Otherwise the holder is read back from the tag that was set when that row was created.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extraexpiratedexpirationdateproduct, null);

            viewHolder = new ExtraExpiredExpirationDateProductsAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraExpiredExpirationDateProductsAdapter.ViewHolder) view.getTag();
        }

        // All four labels are found again on each bind, so the holder's fields match the row being
        // filled even when the ListView reuses it for another position.
        viewHolder.lblRowExtraExpiratedExpirationDateProductsProduct = view.findViewById(R.id.lblRowExtraExpiratedExpirationDateProductsProduct);
        viewHolder.lblRowExtraExpiratedExpirationDateProductsExpirationDate = view.findViewById(R.id.lblRowExtraExpiratedExpirationDateProductsExpirationDate);
        viewHolder.lblRowExtraExpiratedExpirationDateProductsQuantity = view.findViewById(R.id.lblRowExtraExpiratedExpirationDateProductsQuantity);
        viewHolder.lblRowExtraExpiratedExpirationDateProductsPastDays = view.findViewById(R.id.lblRowExtraExpiratedExpirationDateProductsPastDays);

        // The position indexes the shown list, which getCount also sizes. After a filter, position
        // 0 is the first match, not the first full row.
        viewHolder.lblRowExtraExpiratedExpirationDateProductsProduct.setText(ExpiratedExpirationDateProductList.get(position).getProduct());
        viewHolder.lblRowExtraExpiratedExpirationDateProductsExpirationDate.setText(ExpiratedExpirationDateProductList.get(position).getExpirationDate());
        viewHolder.lblRowExtraExpiratedExpirationDateProductsQuantity.setText(ExpiratedExpirationDateProductList.get(position).getQuantity());
        viewHolder.lblRowExtraExpiratedExpirationDateProductsPastDays.setText(ExpiratedExpirationDateProductList.get(position).getPastDays());

        return view;
    }
    @Override
    public int getCount() {
        return ExpiratedExpirationDateProductList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public ExpiratedExpirationDateProduct getItem(int position) {
        return ExpiratedExpirationDateProductList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<ExpiratedExpirationDateProduct> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // The query is lowered once, and each field is lowered before contains, so
                    // case is ignored. For example, "Milk" becomes "milk" and keeps a product
                    // named "Whole Milk 1L". An empty query keeps every row.
                    String searchChars = charSequence.toString().toLowerCase();

                    for (ExpiratedExpirationDateProduct item : MainExpiratedExpirationDateProductList){
                        // A row is kept if any one of the four fields contains the query. Checking
                        // stops at the first field that matches.
                        if (item.getProduct().toLowerCase().contains(searchChars) || item.getExpirationDate().toLowerCase().contains(searchChars) || item.getQuantity().toLowerCase().contains(searchChars) || item.getPastDays().toLowerCase().contains(searchChars)){
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainExpiratedExpirationDateProductList;
                    results.count = MainExpiratedExpirationDateProductList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigning a new reference here, on the UI thread, replaces what is shown without
                // touching the full list. The refresh that follows re-reads the count and rows.
                ExpiratedExpirationDateProductList = (ArrayList<ExpiratedExpirationDateProduct>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Carries the four labels of one row through that row's tag.
     */
    static class ViewHolder
    {
        TextView lblRowExtraExpiratedExpirationDateProductsProduct;
        TextView lblRowExtraExpiratedExpirationDateProductsExpirationDate;
        TextView lblRowExtraExpiratedExpirationDateProductsQuantity;
        TextView lblRowExtraExpiratedExpirationDateProductsPastDays;
    }
}
