/*
 * Shows vendors as rows of name, GSM number and balance, and filters them by text through
 * getFilter. The constructor's list starts in two fields. BalanceVendorList is read by getView,
 * getCount and getItem and is swapped on each filter result. MainBalanceVendorList stays the full
 * set that every search starts from. performFiltering collects matches on a worker thread, and
 * publishResults installs them and calls notifyDataSetChanged to redraw.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.BalanceVendor;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ReportBalanceVendorListAdapter extends ArrayAdapter {

    /**
     * This is public and reassigned by publishResults, so after a search it refers to the result
     * list rather than the one passed in.
     */
    public ArrayList<BalanceVendor> BalanceVendorList;
    // Unfiltered list the filter searches in
    ArrayList<BalanceVendor> MainBalanceVendorList;

    private Context context;

    public ReportBalanceVendorListAdapter(Context context, ArrayList<BalanceVendor> BalanceVendorList) {
        super(context, R.layout.row_reportbalancevendor, BalanceVendorList);
        this.context = context;
        this.BalanceVendorList = BalanceVendorList;
        // This is the same object as BalanceVendorList at first. Nothing reassigns it, so a later
        // search can still reach vendors that an earlier search hid.
        this.MainBalanceVendorList = BalanceVendorList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view is inflated only when the list has none to recycle. Its holder is stored with
        // setTag so reuse can skip this branch.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_reportbalancevendor, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblRowReportVendorBalanceName = convertView.findViewById(R.id.lblRowReportVendorBalanceName);
        holder.lblRowReportVendorBalanceGsm = convertView.findViewById(R.id.lblRowReportVendorBalanceGsm);
        holder.lblRowReportVendorBalanceBalance = convertView.findViewById(R.id.lblRowReportVendorBalanceBalance);

        // Each call writes all three labels from the current position, so recycled rows show only
        // this vendor's values.
        holder.lblRowReportVendorBalanceName.setText(BalanceVendorList.get(position).getName());
        holder.lblRowReportVendorBalanceGsm.setText(BalanceVendorList.get(position).getGsm());
        holder.lblRowReportVendorBalanceBalance.setText(BalanceVendorList.get(position).getBalance());

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowReportVendorBalanceName;
        TextView lblRowReportVendorBalanceGsm;
        TextView lblRowReportVendorBalanceBalance;
    }

    @Override
    public int getCount() {
        // This follows the filtered list, so the row count drops to the number of matches.
        return BalanceVendorList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public BalanceVendor getItem(int position) {
        return BalanceVendorList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<BalanceVendor> results = new ArrayList<BalanceVendor>();

                if (constraint != null) {
                    // Both the pattern and each field are lowercased, so matching ignores case. An
                    // empty constraint keeps every vendor, since each string contains the empty
                    // string.
                    String filterPattern = constraint.toString().toLowerCase();
                    for (BalanceVendor balanceVendorItem : MainBalanceVendorList) {
                        // A vendor is kept if its name, GSM or balance text contains the pattern.
                        // A balance is searched as text, so "50" matches "1250.00".
                        if (balanceVendorItem.getName().toLowerCase().contains(filterPattern)
                                || balanceVendorItem.getGsm().toLowerCase().contains(filterPattern)
                                || balanceVendorItem.getBalance().toLowerCase().contains(filterPattern)) {
                            results.add(balanceVendorItem);
                        }
                    }

                    oReturn.values = results;
                    oReturn.count = results.size();
                } else {
                    // A null constraint shows every row again.
                    oReturn.values = MainBalanceVendorList;
                    oReturn.count = MainBalanceVendorList.size();
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. values is the new result list or
                // MainBalanceVendorList itself, and both are ArrayList<BalanceVendor>, so the cast
                // holds.
                BalanceVendorList = (ArrayList<BalanceVendor>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
