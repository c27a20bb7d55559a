/*
 * Binds LabRequest rows into a list and narrows them with a text search. The constructor stores
 * one list as both the shown list and the full list. getView, getCount and getItem all read the
 * shown list. The filter always searches the full list, then swaps in a new shown list and
 * notifies the view. The byte passed as show picks which of customer, patient and protocol number
 * appear in each row.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.LabRequest;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainLabHistoryAdapter extends ArrayAdapter{

    private Context context;
    /**
     * Rows on screen. publishResults replaces this list, so code holding an earlier reference
     * keeps the earlier rows.
     */
    public ArrayList<LabRequest> LabRequestList;
    /**
     * Full list that every search starts from, so a second search does not narrow the result of
     * the first.
     */
    private ArrayList<LabRequest> MainLabRequestList;
    /**
     * 1 shows customer, patient and protocol number, 2 hides the customer, and 3 hides all three.
     * Any other value neither sets nor hides those labels.
     */
    private byte FromWhere;

    public MainLabHistoryAdapter(Context context, ArrayList<LabRequest> values,byte show){
        super(context, R.layout.row_mainlabhistory, values);
        this.context = context;
        this.LabRequestList=values;
        this.MainLabRequestList = values;
        this.FromWhere = show;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder is kept as the view's tag; a recycled row
        // brings its holder back from the tag.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.row_mainlabhistory, null);
            holder = new ViewHolder();
            view.setTag(holder);

        } else {
            holder = (ViewHolder)view.getTag();
        }
            // The labels are looked up again on every bind, so the holder always points into the
            // view being returned.
            holder.lblRowMainLabHistoryRequestDate = view.findViewById(R.id.lblRowMainLabHistoryRequestDate);
            holder.lblRowMainLabHistoryRequestNr = view.findViewById(R.id.lblRowMainLabHistoryRequestNr);
            holder.lblRowMainLabHistoryCustomer = view.findViewById(R.id.lblRowMainLabHistoryCustomer);
            holder.lblRowMainLabHistoryPatient = view.findViewById(R.id.lblRowMainLabHistoryPatient);
            holder.lblRowMainLabHistoryProtocolNr = view.findViewById(R.id.lblRowMainLabHistoryProtocolNr);

            holder.lblRowMainLabHistoryRequestDate.setText(LabRequestList.get(position).getRequestDate());
            holder.lblRowMainLabHistoryRequestNr.setText(LabRequestList.get(position).getRequestNr());

            // FromWhere is fixed for the adapter's lifetime, so a label hidden on one row is
            // hidden on every recycled row as well.
            if (FromWhere == 1) {
                holder.lblRowMainLabHistoryCustomer.setText(LabRequestList.get(position).getCustomer());
                holder.lblRowMainLabHistoryPatient.setText(LabRequestList.get(position).getPatient());
                holder.lblRowMainLabHistoryProtocolNr.setText(LabRequestList.get(position).getProtocolNr());
            }else if(FromWhere == 2){
                holder.lblRowMainLabHistoryCustomer.setVisibility(View.GONE);
                holder.lblRowMainLabHistoryPatient.setText(LabRequestList.get(position).getPatient());
                holder.lblRowMainLabHistoryProtocolNr.setText(LabRequestList.get(position).getProtocolNr());
            }
            else if(FromWhere == 3){
                holder.lblRowMainLabHistoryCustomer.setVisibility(View.GONE);
                holder.lblRowMainLabHistoryPatient.setVisibility(View.GONE);
                holder.lblRowMainLabHistoryProtocolNr.setVisibility(View.GONE);

            }


        return view;
    }

    @Override
    public int getCount() {
        // Overridden so the count follows the filtered list and not the list given to the
        // superclass.
        return LabRequestList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public LabRequest getItem(int position) {
        return LabRequestList.get(position);
    }



    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<LabRequest> FilteredArrList = new ArrayList<LabRequest>();

                // Only a non-null constraint builds a filtered list.
                if(constraint!=null){
                    // Lowercasing the constraint and each field makes the match case-insensitive;
                    // e.g. "AB" matches request number "x-ab-1". An empty constraint is contained
                    // in every string, so it keeps every row.
                    constraint = constraint.toString().toLowerCase();
                    for(LabRequest labRequest : MainLabRequestList){
                        // Request date and number are lowercased with no null check and must be
                        // non-null; customer, patient and protocol number are skipped when null.
                        if(labRequest.getRequestDate().toLowerCase().contains(constraint) ||
                                labRequest.getRequestNr().toLowerCase().contains(constraint) ||
                                (labRequest.getCustomer()!=null && labRequest.getCustomer().toLowerCase().contains(constraint)) ||
                                (labRequest.getPatient()!=null && labRequest.getPatient().toLowerCase().contains(constraint)) ||
                                (labRequest.getProtocolNr()!=null && labRequest.getProtocolNr().toLowerCase().contains(constraint))
                                ){
                            FilteredArrList.add(labRequest);
                        }
                    }

                    results.values = FilteredArrList;
                    results.count = FilteredArrList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainLabRequestList;
                    results.count = MainLabRequestList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence ConstraintFilter, FilterResults results) {
               // Runs on the UI thread after performFiltering. Replacing the reference before
               // notifying makes getCount and getView read the new rows.
               LabRequestList = (ArrayList<LabRequest>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the five labels of one row; getView refills it on every bind.
     */
    static class ViewHolder {

        TextView lblRowMainLabHistoryRequestDate;
        TextView lblRowMainLabHistoryRequestNr;
        TextView lblRowMainLabHistoryCustomer;
        TextView lblRowMainLabHistoryPatient;
        TextView lblRowMainLabHistoryProtocolNr;
    }
}
