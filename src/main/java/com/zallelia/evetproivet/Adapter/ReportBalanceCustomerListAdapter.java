/*
 * Shows customers with a balance as rows of name, GSM number, balance, city, town and district,
 * and lets the user narrow them with a search text. The list passed in is kept twice:
 * BalanceCustomerList is what getView, getCount and getItem read, and MainBalanceCustomerList is
 * the full set the filter scans. performFiltering builds a list of customers whose fields contain
 * the lowercased text, on a worker thread. publishResults then makes that list the shown one and
 * calls notifyDataSetChanged. Clearing the filter with a null constraint points the shown list
 * back at the full set.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Customer;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ReportBalanceCustomerListAdapter extends ArrayAdapter {

    /**
     * This field is public and replaced on every publish. Code that holds an older reference keeps
     * seeing the rows from before the filter.
     */
    public ArrayList<Customer> BalanceCustomerList;
    // Unfiltered list the filter searches in
    ArrayList<Customer> MainBalanceCustomerList;

    private Context context;

    public ReportBalanceCustomerListAdapter(Context context, ArrayList<Customer> BalanceCustomerList) {
        super(context, R.layout.row_reportbalancecustomer, BalanceCustomerList);
        this.context = context;
        this.BalanceCustomerList = BalanceCustomerList;
        // This aliases the constructor's list. Because only BalanceCustomerList is reassigned
        // later, this one stays the complete source for searching.
        this.MainBalanceCustomerList = BalanceCustomerList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // No view can be recycled, so one is inflated from the row layout and tagged with a new
        // holder. A reused view returns that holder in the else branch.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_reportbalancecustomer, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All six labels are looked up on each call and written from the current position, so a
        // recycled row never keeps text from an earlier customer.
        holder.lblRowReportBalanceCustomerName = convertView.findViewById(R.id.lblRowReportBalanceCustomerName);
        holder.lblRowReportBalanceCustomerGsm = convertView.findViewById(R.id.lblRowReportBalanceCustomerGsm);
        holder.lblRowReportBalanceCustomerBalance = convertView.findViewById(R.id.lblRowReportBalanceCustomerBalance);
        holder.lblRowReportBalanceCustomerCity = convertView.findViewById(R.id.lblRowReportBalanceCustomerCity);
        holder.lblRowReportBalanceCustomerTown = convertView.findViewById(R.id.lblRowReportBalanceCustomerTown);
        holder.lblRowReportBalanceCustomerDistrict = convertView.findViewById(R.id.lblRowReportBalanceCustomerDistrict);

        holder.lblRowReportBalanceCustomerName.setText(BalanceCustomerList.get(position).getName());
        holder.lblRowReportBalanceCustomerGsm.setText(BalanceCustomerList.get(position).getGsm());
        // The balance is set as the entity's string. The filter below lowercases it, which shows
        // it is text rather than a number.
        holder.lblRowReportBalanceCustomerBalance.setText(BalanceCustomerList.get(position).getBalance());
        holder.lblRowReportBalanceCustomerCity.setText(BalanceCustomerList.get(position).getCity());
        holder.lblRowReportBalanceCustomerTown.setText(BalanceCustomerList.get(position).getTown());
        holder.lblRowReportBalanceCustomerDistrict.setText(BalanceCustomerList.get(position).getDistrict());

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowReportBalanceCustomerName;
        TextView lblRowReportBalanceCustomerGsm;
        TextView lblRowReportBalanceCustomerBalance;
        TextView lblRowReportBalanceCustomerCity;
        TextView lblRowReportBalanceCustomerTown;
        TextView lblRowReportBalanceCustomerDistrict;
    }

    @Override
    public int getCount() {
        // This counts the shown list, so after a search only the matching customers are laid out.
        return BalanceCustomerList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Customer getItem(int position) {
        return BalanceCustomerList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                // This is a fresh list per run, so the full set in MainBalanceCustomerList is
                // never changed by filtering.
                ArrayList<Customer> results = new ArrayList<Customer>();

                if (constraint != null) {
                    // The pattern is lowercased once here and compared against each lowercased
                    // field, making the search case-insensitive: "ABC" and "abc" both match a city
                    // "Abcville".
                    String filterPattern = constraint.toString().toLowerCase();
                    for (Customer customerItem : MainBalanceCustomerList) {
                        // A customer is kept if any of its six fields contains the pattern as a
                        // substring. Typing "05" keeps a customer whose GSM or balance text holds
                        // those two characters anywhere. All six getters are lowercased with no
                        // null check.
                        if (customerItem.getName().toLowerCase().contains(filterPattern)
                                || customerItem.getGsm().toLowerCase().contains(filterPattern)
                                || customerItem.getBalance().toLowerCase().contains(filterPattern)
                                || customerItem.getCity().toLowerCase().contains(filterPattern)
                                || customerItem.getTown().toLowerCase().contains(filterPattern)
                                || customerItem.getDistrict().toLowerCase().contains(filterPattern)) {
                            results.add(customerItem);
                        }
                    }

                    oReturn.values = results;
                    oReturn.count = results.size();
                } else {
                    // A null constraint shows every row again.
                    oReturn.values = MainBalanceCustomerList;
                    oReturn.count = MainBalanceCustomerList.size();
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. The cast matches both branches above, since each
                // stores an ArrayList<Customer> in values.
                BalanceCustomerList = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
