/*
 * Lists products whose expiration date is coming up, in rows showing product, expiration date,
 * quantity and days left, and narrows them by a search string. Two references to the caller's list
 * are held. The full one is what every search scans, and the shown one is what getCount, getItem
 * and getView read. getFilter returns a Filter that collects matches on a worker thread. Its
 * publishResults then swaps the shown reference and calls notifyDataSetChanged, so the ListView
 * redraws while the full list stays whole.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.OncomingExpirationDateProduct;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ExtraOncomingExpirationDateProductsAdapter extends ArrayAdapter {
    private Context context;

    /**
     * The full data, scanned by each search. It is never reassigned, so clearing a query can
     * always show every row again.
     */
    private ArrayList<OncomingExpirationDateProduct> MainOncomingExpirationDateProductList;
    /**
     * The rows being shown. At first this is the same object as the full list, and later it is the
     * list published by the last filter.
     */
    private ArrayList<OncomingExpirationDateProduct> OncomingExpirationDateProductList;

    public ExtraOncomingExpirationDateProductsAdapter(Context context, ArrayList<OncomingExpirationDateProduct> OncomingExpirationDateProductList) {
        super(context, R.layout.row_extratop30customervisit, OncomingExpirationDateProductList);

        this.context = context;
        this.MainOncomingExpirationDateProductList = OncomingExpirationDateProductList;
        this.OncomingExpirationDateProductList = OncomingExpirationDateProductList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraOncomingExpirationDateProductsAdapter.ViewHolder viewHolder;

        // A null view means nothing is recycled, so a row is inflated from the oncoming-expiration
        // row layout and given a new holder through its tag.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extraoncomingexpirationdateproduct, null);

            viewHolder = new ExtraOncomingExpirationDateProductsAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraOncomingExpirationDateProductsAdapter.ViewHolder) view.getTag();
        }

        // The labels are found on each bind, so even a recycled row's holder points at its own
        // four labels.
        viewHolder.lblRowExtraOncomingExpirationDateProductProduct = view.findViewById(R.id.lblRowExtraOncomingExpirationDateProductProduct);
        viewHolder.lblRowExtraOncomingExpirationDateProductExpirationDate = view.findViewById(R.id.lblRowExtraOncomingExpirationDateProductExpirationDate);
        viewHolder.lblRowExtraOncomingExpirationDateProductQuantity = view.findViewById(R.id.lblRowExtraOncomingExpirationDateProductQuantity);
        viewHolder.lblRowExtraOncomingExpirationDateProductLeftDays = view.findViewById(R.id.lblRowExtraOncomingExpirationDateProductLeftDays);

        // Each value is read from the shown list at this position, so rows follow the current
        // filter result.
        viewHolder.lblRowExtraOncomingExpirationDateProductProduct.setText(OncomingExpirationDateProductList.get(position).getProduct());
        viewHolder.lblRowExtraOncomingExpirationDateProductExpirationDate.setText(OncomingExpirationDateProductList.get(position).getExpirationDate());
        viewHolder.lblRowExtraOncomingExpirationDateProductQuantity.setText(OncomingExpirationDateProductList.get(position).getQuantity());
        viewHolder.lblRowExtraOncomingExpirationDateProductLeftDays.setText(OncomingExpirationDateProductList.get(position).getLeftDays());

        return view;
    }
    @Override
    public int getCount() {
        return OncomingExpirationDateProductList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public OncomingExpirationDateProduct getItem(int position) {
        return OncomingExpirationDateProductList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<OncomingExpirationDateProduct> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // The query and every field are lowered before comparing, so case does not
                    // matter. For example, "7" keeps a row with "7" days left or a quantity of
                    // "70". An empty query matches every row.
                    String searchChars = charSequence.toString().toLowerCase();

                    for (OncomingExpirationDateProduct item : MainOncomingExpirationDateProductList){
                        // The checks are joined with ||, so their order only sets which field is
                        // tested first. A row is kept when any one field contains the query, and
                        // later checks are skipped.
                        if (item.getQuantity().toLowerCase().contains(searchChars) || item.getExpirationDate().toLowerCase().contains(searchChars) || item.getProduct().toLowerCase().contains(searchChars) || item.getLeftDays().toLowerCase().contains(searchChars)){
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainOncomingExpirationDateProductList;
                    results.count = MainOncomingExpirationDateProductList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Replacing only the shown reference leaves the full list
                // for the next search, and the notify call makes the ListView re-read the count
                // and rows.
                OncomingExpirationDateProductList = (ArrayList<OncomingExpirationDateProduct>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Holds one row's four labels in that row's tag.
     */
    static class ViewHolder
    {
        TextView lblRowExtraOncomingExpirationDateProductProduct;
        TextView lblRowExtraOncomingExpirationDateProductExpirationDate;
        TextView lblRowExtraOncomingExpirationDateProductQuantity;
        TextView lblRowExtraOncomingExpirationDateProductLeftDays;
    }
}
