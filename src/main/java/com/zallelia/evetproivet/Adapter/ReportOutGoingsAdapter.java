/*
 * Shows outgoing payment records as list rows and filters them by text. OutGoingsList holds the
 * rows in view and backs getView, getCount and getItem. MainOutGoingsList keeps the full set that
 * the Filter searches. publishResults replaces OutGoingsList with each result and calls
 * notifyDataSetChanged, so filters never stack and each search starts from all rows. Every field
 * is shown as the entity's own string, with no parsing.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.OutGoings;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ReportOutGoingsAdapter extends ArrayAdapter {
    private Context context;
    /**
     * The rows in view. It starts as the constructor's list object and each filter result replaces
     * it.
     */
    ArrayList<OutGoings> OutGoingsList;
    /**
     * Never reassigned, so it stays the whole set whatever was filtered before.
     */
    ArrayList<OutGoings> MainOutGoingsList;
    public ReportOutGoingsAdapter(Context context, ArrayList<OutGoings> values) {
        super(context, R.layout.row_reportoutgoings, values);
        this.context = context;
        OutGoingsList = values;
        MainOutGoingsList = values;
    }
    static class ViewHolder {
        TextView lblRowReportOutGoingsOutgoingsType;
        TextView lblRowReportOutGoingsTransactionDate;
        TextView lblRowReportOutGoingsPaymentType;
        TextView lblRowReportOutGoingsAmount;
        TextView lblRowReportOutGoingsDescription;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_reportoutgoings, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // These lookups run on every call, for new and recycled rows alike.
        holder.lblRowReportOutGoingsOutgoingsType = convertView.findViewById(R.id.lblRowReportOutGoingsOutgoingsType);
        holder.lblRowReportOutGoingsTransactionDate = convertView.findViewById(R.id.lblRowReportOutGoingsTransactionDate);
        holder.lblRowReportOutGoingsPaymentType = convertView.findViewById(R.id.lblRowReportOutGoingsPaymentType);
        holder.lblRowReportOutGoingsAmount = convertView.findViewById(R.id.lblRowReportOutGoingsAmount);
        holder.lblRowReportOutGoingsDescription = convertView.findViewById(R.id.lblRowReportOutGoingsDescription);

        holder.lblRowReportOutGoingsOutgoingsType.setText(OutGoingsList.get(position).getOutgoingsType());
        holder.lblRowReportOutGoingsTransactionDate.setText(OutGoingsList.get(position).getTransactionDate());
        holder.lblRowReportOutGoingsPaymentType.setText(OutGoingsList.get(position).getPaymentType());
        holder.lblRowReportOutGoingsAmount.setText(OutGoingsList.get(position).getAmount());
        holder.lblRowReportOutGoingsDescription.setText(OutGoingsList.get(position).getDescription());
        return convertView;
    }
    @Override
    public int getCount(){
        // Sized from the filtered list, so only the rows kept by the last filter are shown.
        return OutGoingsList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public OutGoings getItem(int position) {
        return OutGoingsList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final ArrayList<OutGoings> filterList = new ArrayList<>();
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                    for (final OutGoings row: MainOutGoingsList) {
                        if (row.getOutgoingsType().toLowerCase().contains(constraint.toString()) ||
                            row.getTransactionDate().toLowerCase().contains(constraint.toString()) ||
                            row.getPaymentType().toLowerCase().contains(constraint.toString()) ||
                            row.getAmount().toLowerCase().contains(constraint.toString()) ||
                            row.getDescription().toLowerCase().contains(constraint.toString()))
                        {
                            filterList.add(row);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainOutGoingsList;
                    results.count = MainOutGoingsList.size();
                }
                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The reference is swapped before notifying, which keeps the count, the items and
                // the drawn rows in step.
                OutGoingsList = (ArrayList<OutGoings>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
