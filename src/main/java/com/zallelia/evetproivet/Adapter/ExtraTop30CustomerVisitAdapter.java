/*
 * Shows rows of a customer's name and a count from Top30CustomerVisit items, and narrows them by
 * search text. getView, getCount and getItem all read CustomerVisitList. The filter builds each
 * result from MainCustomerVisitList on the Filter's worker thread, then publishResults swaps that
 * result into CustomerVisitList and redraws. Filtering never changes the main list, so each search
 * starts from every item.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Top30CustomerVisit;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

//En Çok Ziyaret Eden İlk 30 Müşteri için Özel Adapter
public class ExtraTop30CustomerVisitAdapter extends ArrayAdapter {
    private Context context;
    /**
     * MainCustomerVisitList is the full set the filter searches; CustomerVisitList is what the
     * rows show and is replaced by each result.
     */
    private ArrayList<Top30CustomerVisit> MainCustomerVisitList,CustomerVisitList;

    public ExtraTop30CustomerVisitAdapter(Context context, ArrayList<Top30CustomerVisit> CustomerVisitList) {
        super(context, R.layout.row_extratop30customervisit, CustomerVisitList);

        this.context = context;
        // Both fields point at the caller's list at first; only a filter result later makes
        // CustomerVisitList a different list.
        this.MainCustomerVisitList = CustomerVisitList;
        this.CustomerVisitList = CustomerVisitList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraTop30CustomerVisitAdapter.ViewHolder viewHolder;

        // A fresh row is inflated only when no recycled view is given; a recycled view already
        // carries its ViewHolder as its tag.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extratop30customervisit, null);

            viewHolder = new ExtraTop30CustomerVisitAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraTop30CustomerVisitAdapter.ViewHolder) view.getTag();
        }

        // The labels are looked up again on every bind, recycled or not, so the holder always
        // refers to the views of the row in hand.
        viewHolder.lblRowExtraTop30CustomerVisitCustomer = view.findViewById(R.id.lblRowExtraTop30CustomerVisitCustomer);
        viewHolder.lblRowExtraTop30CustomerVisitNumeral = view.findViewById(R.id.lblRowExtraTop30CustomerVisitNumeral);

        viewHolder.lblRowExtraTop30CustomerVisitCustomer.setText(CustomerVisitList.get(position).getName());
        // getNumeral gives a String here, so setText shows it as text and does not read it as a
        // resource id.
        viewHolder.lblRowExtraTop30CustomerVisitNumeral.setText(CustomerVisitList.get(position).getNumeral());

        return view;
    }
    /**
     * Counts the shown list because getView reads positions from CustomerVisitList.
     */
    @Override
    public int getCount() {
        return CustomerVisitList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Top30CustomerVisit getItem(int position) {
        return CustomerVisitList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<Top30CustomerVisit> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    // Both sides are lower-cased, so the match ignores case; an empty constraint
                    // is contained in every string and keeps every item.
                    String searchChars = charSequence.toString().toLowerCase();

                    // Always searches the full list; a match in customer or count adds the item
                    // once.
                    for (Top30CustomerVisit item : MainCustomerVisitList) {
                        // Example: the constraint "5" keeps a customer with the count "15",
                        // matched through the count even when the name has no "5".
                        if (item.getName().toLowerCase().contains(searchChars) || item.getNumeral().toLowerCase().contains(searchChars)) {
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainCustomerVisitList;
                    results.count = MainCustomerVisitList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The reference is replaced and the contents are left alone, so
                // MainCustomerVisitList stays whole for the next search; notifyDataSetChanged then
                // rebinds from the new list.
                CustomerVisitList = (ArrayList<Top30CustomerVisit>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Holds one row's two labels and is stored as the row view's tag, so a recycled row reuses it.
     */
    static class ViewHolder
    {
        TextView lblRowExtraTop30CustomerVisitCustomer;
        TextView lblRowExtraTop30CustomerVisitNumeral;
    }
}
