/*
 * Shows not-visited entries as rows with three text labels and lets a search string narrow which
 * rows appear. The constructor keeps two references to the caller's list. The full one is what
 * every search reads, and the shown one is what getCount, getItem and getView read. The Filter
 * builds a matching sublist off the UI thread. Then publishResults swaps the shown reference and
 * calls notifyDataSetChanged, so the ListView redraws from the new rows while the full list stays
 * as it was.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.DontComeVisit;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

//Gelmeyen Müşteriler için Özel Adapter

public class ExtraDontComeVisitAdapter extends ArrayAdapter {
    private Context context;
    /**
     * MainDontComeVisitList is the full data every search starts from. DontComeVisitList is
     * whatever the last filter published, and at first it is the very same list object.
     */
    private ArrayList<DontComeVisit> MainDontComeVisitList,DontComeVisitList;

    public ExtraDontComeVisitAdapter(Context context, ArrayList<DontComeVisit> DontComeVisitList) {
        // The superclass also keeps this list. The overridden getCount and getItem read the shown
        // list instead, so filtered results decide what is drawn.
        super(context, R.layout.row_extradontcomevisit, DontComeVisitList);

        this.context = context;
        MainDontComeVisitList = DontComeVisitList;
        this.DontComeVisitList = DontComeVisitList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraDontComeVisitAdapter.ViewHolder viewHolder;

        // A null view means the ListView has no recycled row to hand back, so a new row is
        // inflated and a fresh holder is attached through its tag.
        if (view == null) {

            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extradontcomevisit, null);

            viewHolder = new ExtraDontComeVisitAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraDontComeVisitAdapter.ViewHolder) view.getTag();
        }

        // The labels are looked up on every call, for new and recycled rows alike, so the holder
        // always points into the view being bound right now.
        viewHolder.lblRowExtraDontComeVisitCustomer = view.findViewById(R.id.lblRowExtraDontComeVisitCustomer);
        viewHolder.lblRowExtraDontComeVisitDays = view.findViewById(R.id.lblRowExtraDontComeVisitDays);
        viewHolder.lblRowExtraDontComeVisitBalance = view.findViewById(R.id.lblRowExtraDontComeVisitBalance);

        // The filter calls toLowerCase on these getters, which shows they return Strings, so
        // setText writes them as plain text.
        viewHolder.lblRowExtraDontComeVisitCustomer.setText(DontComeVisitList.get(position).getName());
        viewHolder.lblRowExtraDontComeVisitDays.setText(DontComeVisitList.get(position).getDays());
        viewHolder.lblRowExtraDontComeVisitBalance.setText(DontComeVisitList.get(position).getBalance());

        return view;
    }
    @Override
    public int getCount() {
        return DontComeVisitList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public DontComeVisit getItem(int position) {
        return DontComeVisitList.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<DontComeVisit> FilterList = new ArrayList<>();
                if (charSequence != null)
                {
                    // The query and each field are both lowered with the default locale, so
                    // matching ignores case. For example, "4" keeps a row whose days are "45" or
                    // whose balance is "140". An empty query keeps every row, because any string
                    // contains "".
                    String searchChars = charSequence.toString().toLowerCase();

                    for (DontComeVisit item : MainDontComeVisitList) {
                        if (item.getName().toLowerCase().contains(searchChars) || item.getDays().toLowerCase().contains(searchChars) || item.getBalance().toLowerCase().contains(searchChars)) {
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainDontComeVisitList;
                    results.count = MainDontComeVisitList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread after filtering. Only the shown reference is
                // replaced, so the full list is still whole for the next search.
                // notifyDataSetChanged makes the ListView call getCount and getView again.
                DontComeVisitList = (ArrayList<DontComeVisit>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Holds a row's three labels in its tag, so a recycled row carries its holder along with it.
     */
    static class ViewHolder
    {
        TextView lblRowExtraDontComeVisitCustomer;
        TextView lblRowExtraDontComeVisitDays;
        TextView lblRowExtraDontComeVisitBalance;
    }
}
