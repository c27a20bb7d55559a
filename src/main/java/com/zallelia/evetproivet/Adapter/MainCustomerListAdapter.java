/*
 * Shows customers in a list view and narrows them by a search text. The adapter keeps the caller's
 * list twice: a shown list used for counting, item lookup and drawing, and a full list that every
 * search starts from. The Filter from getFilter scans the full list in performFiltering, and
 * publishResults makes the matches the shown list and notifies the view.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Customer;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainCustomerListAdapter extends ArrayAdapter implements Filterable {

    private Context context;
    /**
     * Public, so other code can read the rows currently shown; publishResults replaces it after
     * each search.
     */
    public ArrayList<Customer> CustomerList;
    /**
     * Never reassigned after the constructor, so each search scans the caller's whole list and a
     * later shorter text can bring rows back.
     */
    private ArrayList<Customer> MainCustomerList;

    public MainCustomerListAdapter(Context context, ArrayList<Customer> CustomerList) {
        // The base adapter gets the same list, but getCount and getItem are overridden to use the
        // shown list.
        super(context, R.layout.row_maincustomer, CustomerList);
        this.context = context;
        this.MainCustomerList = CustomerList;
        this.CustomerList = CustomerList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int pos = position;

        // Inflation happens only without a recycled view; the holder is saved as the view's tag
        // and read back for recycled rows.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_maincustomer, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // Labels are found again on each call before being filled from the shown list at this
        // position.
        holder.lblRowMainCustomerName = convertView.findViewById(R.id.lblRowMainCustomerName);
        holder.lblRowMainCustomerProtocolNr = convertView.findViewById(R.id.lblRowMainCustomerProtocolNr);
        holder.lblRowMainCustomerGsm = convertView.findViewById(R.id.lblRowMainCustomerGsm);
        holder.lblRowMainCustomerBalance = convertView.findViewById(R.id.lblRowMainCustomerBalance);
        holder.lblRowMainCustomerPatients = convertView.findViewById(R.id.lblRowMainCustomerPatients);

        holder.lblRowMainCustomerName.setText(CustomerList.get(pos).getName());
        holder.lblRowMainCustomerProtocolNr.setText(CustomerList.get(pos).getProtocolNr());
        holder.lblRowMainCustomerGsm.setText(CustomerList.get(pos).getGsm());
        holder.lblRowMainCustomerBalance.setText(CustomerList.get(pos).getBalance());
        holder.lblRowMainCustomerPatients.setText(CustomerList.get(pos).getPatients());

        return convertView;
    }

    @Override
    public int getCount() {
        return CustomerList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Customer getItem(int position) {
        return CustomerList.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread once filtering ends; after the swap, notifying makes the
                // list view ask getCount and getView again.
                CustomerList = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Customer> FilteredCustomer = new ArrayList<Customer>();

                if (constraint != null) {
                    // Both sides are lowered for a case-insensitive match, and an empty text keeps
                    // every customer because contains on the empty string is always true.
                    String lowerConstraintValue = constraint.toString().toLowerCase();

                    for (Customer item : MainCustomerList) {
                        // Any one field containing the text keeps the customer, for example the
                        // text 55 keeps a customer whose phone number contains 55 even when no
                        // other field does.
                        if (item.getName().toLowerCase().contains(lowerConstraintValue) ||
                                item.getProtocolNr().toLowerCase().contains(lowerConstraintValue) ||
                                item.getGsm().toLowerCase().contains(lowerConstraintValue) ||
                                item.getBalance().toLowerCase().contains(lowerConstraintValue) ||
                                item.getPatients().toLowerCase().contains(lowerConstraintValue))
                            FilteredCustomer.add(item);
                    }
                    // Results collected from the full list become the new shown list when
                    // published.
                    results.values = FilteredCustomer;
                    results.count = FilteredCustomer.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainCustomerList;
                    results.count = MainCustomerList.size();
                }

                return results;
            }
        };
        return filter;
    }


    static class ViewHolder
    {
        TextView lblRowMainCustomerName,lblRowMainCustomerProtocolNr,lblRowMainCustomerGsm,lblRowMainCustomerBalance,lblRowMainCustomerPatients;
    }
}
