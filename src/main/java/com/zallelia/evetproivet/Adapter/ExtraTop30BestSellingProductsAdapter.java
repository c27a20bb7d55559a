/*
 * Shows best-selling products as rows of product and quantity, and lets a search string narrow the
 * rows. The constructor keeps the caller's list under two names. MainBestSellingProductList is
 * scanned by every search, and BestSellingProductList feeds getCount, getItem and getView. The
 * Filter collects matches on a worker thread. Its publishResults then points the shown list at the
 * matches and calls notifyDataSetChanged, leaving the full list as it was.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Top30BestSellingProduct;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

//En Çok Satılan İlk 30 Ürün için Özel Adapter
public class ExtraTop30BestSellingProductsAdapter extends ArrayAdapter {
    private Context context;
    /**
     * The first name holds the full rows, and every search starts from it. The second holds the
     * rows now shown, and it starts as that same object.
     */
    private ArrayList<Top30BestSellingProduct> MainBestSellingProductList,BestSellingProductList;

    public ExtraTop30BestSellingProductsAdapter(Context context, ArrayList<Top30BestSellingProduct> BestSellingProductList) {
        // ArrayAdapter keeps this list as well, but the overridden count and item methods read the
        // shown list.
        super(context, R.layout.row_extratop30bestsellingproducts, BestSellingProductList);

        this.context = context;
        this.MainBestSellingProductList = BestSellingProductList;
        this.BestSellingProductList = BestSellingProductList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraTop30BestSellingProductsAdapter.ViewHolder viewHolder;

        // Inflates a row only when nothing is recycled. A reused row gives back its holder from
        // the tag.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extratop30bestsellingproducts, null);

            viewHolder = new ExtraTop30BestSellingProductsAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraTop30BestSellingProductsAdapter.ViewHolder) view.getTag();
        }

        // Both labels are found on each bind, so the holder refers to this row's views whether the
        // row is new or reused.
        viewHolder.lblRowExtraTop30BestSellingProductsProduct = view.findViewById(R.id.lblRowExtraTop30BestSellingProductsProduct);
        viewHolder.lblRowExtraTop30BestSellingProductsQuantity = view.findViewById(R.id.lblRowExtraTop30BestSellingProductsQuantity);

        // Values are taken at this position of the shown list, so after a filter the rows are the
        // matches in their original order.
        viewHolder.lblRowExtraTop30BestSellingProductsProduct.setText(BestSellingProductList.get(position).getProduct());
        viewHolder.lblRowExtraTop30BestSellingProductsQuantity.setText(BestSellingProductList.get(position).getQuantity());

        return view;
    }
    @Override
    public int getCount() {
        return BestSellingProductList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Top30BestSellingProduct getItem(int position) {
        return BestSellingProductList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<Top30BestSellingProduct> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // Query and fields are lowered before contains, so case is ignored. For
                    // example, "12" keeps a product sold "120" times or one whose name has "12" in
                    // it. An empty query keeps every row.
                    String searchChars = charSequence.toString().toLowerCase();

                    for (Top30BestSellingProduct item : MainBestSellingProductList) {
                        // A row is kept if its product or its quantity contains the query.
                        if (item.getProduct().toLowerCase().contains(searchChars) || item.getQuantity().toLowerCase().contains(searchChars)) {
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainBestSellingProductList;
                    results.count = MainBestSellingProductList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The shown reference is replaced while the full list
                // stays, and notifyDataSetChanged makes the ListView re-read the count and rows.
                BestSellingProductList = (ArrayList<Top30BestSellingProduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Holds a row's two labels in its tag.
     */
    static class ViewHolder
    {
        TextView lblRowExtraTop30BestSellingProductsProduct;
        TextView lblRowExtraTop30BestSellingProductsQuantity;
    }
}
