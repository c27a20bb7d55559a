/*
 * Lists products below their minimum stock in rows showing product, minimum quantity and quantity,
 * with a search that narrows the rows. The caller's list is held twice. One reference is the full
 * list every search reads, and the other is the shown list that getCount, getItem and getView
 * read. Filtering produces a fresh list of matches on a worker thread. Then publishResults
 * repoints the shown reference and calls notifyDataSetChanged, so the view redraws while the full
 * list keeps every row.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.LessThanMinStockProduct;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ExtraLessThanMinStockProductsAdapter extends ArrayAdapter {
    private Context context;

    /**
     * The full list, which every search scans from the start. It is never replaced after
     * construction.
     */
    private ArrayList<LessThanMinStockProduct> MainLessThanMinStockProductList;
    /**
     * The shown rows. This starts as the same object as the full list and is reassigned to each
     * filter result.
     */
    private ArrayList<LessThanMinStockProduct> LessThanMinStockProductList;

    public ExtraLessThanMinStockProductsAdapter(Context context, final ArrayList<LessThanMinStockProduct> LessThanMinStockProductList) {
        // ArrayAdapter receives the list too, but drawing reads the shown list, because getCount
        // and getItem are overridden.
        super(context, R.layout.row_extralessthanminstockproducts, LessThanMinStockProductList);

        this.context = context;
        this.MainLessThanMinStockProductList = LessThanMinStockProductList;
        this.LessThanMinStockProductList = LessThanMinStockProductList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraLessThanMinStockProductsAdapter.ViewHolder viewHolder;

        // With no recycled row, a new one is inflated and tagged with a holder. Otherwise the
        // holder comes back from the row's tag.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extralessthanminstockproducts, null);

            viewHolder = new ExtraLessThanMinStockProductsAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraLessThanMinStockProductsAdapter.ViewHolder) view.getTag();
        }

        // The labels are looked up on every bind, new or recycled, so the holder refers to this
        // row's views.
        viewHolder.lblRowExtraLessThanMinStockProductsProduct = view.findViewById(R.id.lblRowExtraLessThanMinStockProductsProduct);
        viewHolder.lblRowExtraLessThanMinStockProductsMinQuantity = view.findViewById(R.id.lblRowExtraLessThanMinStockProductsMinQuantity);
        viewHolder.lblRowExtraLessThanMinStockProductsQuantity = view.findViewById(R.id.lblRowExtraLessThanMinStockProductsQuantity);

        // The getters are Strings, as the filter's toLowerCase calls show, so they appear as text
        // rather than as resource ids.
        viewHolder.lblRowExtraLessThanMinStockProductsProduct.setText(LessThanMinStockProductList.get(position).getProduct());
        viewHolder.lblRowExtraLessThanMinStockProductsMinQuantity.setText(LessThanMinStockProductList.get(position).getMinQuantity());
        viewHolder.lblRowExtraLessThanMinStockProductsQuantity.setText(LessThanMinStockProductList.get(position).getQuantity());

        return view;
    }
    @Override
    public int getCount() {
        return LessThanMinStockProductList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public LessThanMinStockProduct getItem(int position) {
        return LessThanMinStockProductList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<LessThanMinStockProduct> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // Both the query and the fields are lowered before contains, so case is
                    // ignored. For example, "5" keeps a row whose minimum quantity is "50" or
                    // whose quantity is "5". An empty query matches all rows.
                    String searchChars = charSequence.toString().toLowerCase();

                    for (LessThanMinStockProduct item : MainLessThanMinStockProductList) {
                        // A row stays if its product, minimum quantity or quantity contains the
                        // query. Checking ends at the first field that matches.
                        if (item.getProduct().toLowerCase().contains(searchChars) || item.getMinQuantity().toLowerCase().contains(searchChars) || item.getQuantity().toLowerCase().contains(searchChars)) {
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainLessThanMinStockProductList;
                    results.count = MainLessThanMinStockProductList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Pointing the shown list at the result leaves the full
                // list for the next search, and notifyDataSetChanged makes the ListView read the
                // new count and rows.
                LessThanMinStockProductList = (ArrayList<LessThanMinStockProduct>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * One row's three labels, kept in that row's tag.
     */
    static class ViewHolder
    {
        TextView lblRowExtraLessThanMinStockProductsProduct;
        TextView lblRowExtraLessThanMinStockProductsMinQuantity;
        TextView lblRowExtraLessThanMinStockProductsQuantity;
    }
}
