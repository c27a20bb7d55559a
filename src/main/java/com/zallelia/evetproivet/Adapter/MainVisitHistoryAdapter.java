/*
 * Lists Examination visits as rows of action date, general total, payment total and invoice
 * number, and filters them by typed text. VisitList is the shown list that getView, getCount and
 * getItem index, while MainVisitList keeps the full set the filter scans. The Filter built in
 * getFilter computes matches on a worker thread. Its publishResults swaps VisitList and then calls
 * notifyDataSetChanged to redraw. ArrayAdapter keeps its own reference to the list given to super,
 * and filtering leaves that reference as it is.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Examination;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainVisitHistoryAdapter extends ArrayAdapter {

    /**
     * This field is public, so outside code can read or replace the shown rows. After a filter it
     * points at the result list, not the list passed to the constructor.
     */
    public ArrayList<Examination> VisitList;
    // Unfiltered list the filter searches in
    ArrayList<Examination> MainVisitList;

    private Context context;

    public MainVisitHistoryAdapter(Context context, ArrayList<Examination> VisitList) {
        super(context, R.layout.row_mainvisithistory, VisitList);
        this.context = context;
        this.VisitList = VisitList;
        // This starts as the same object as VisitList. publishResults never reassigns it, so every
        // later filter searches the full set.
        this.MainVisitList = VisitList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when nothing can be recycled. Its holder is attached with
        // setTag so reuse can fetch it from the tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_mainvisithistory, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblRowMainVisitHistoryActionDate = convertView.findViewById(R.id.lblRowMainVisitHistoryActionDate);
        holder.lblRowMainVisitHistoryGeneralTotal = convertView.findViewById(R.id.lblRowMainVisitHistoryGeneralTotal);
        holder.lblRowMainVisitHistoryPaymentTotal = convertView.findViewById(R.id.lblRowMainVisitHistoryPaymentTotal);
        holder.lblRowMainVisitHistoryInvoiceNr = convertView.findViewById(R.id.lblRowMainVisitHistoryInvoiceNr);

        holder.lblRowMainVisitHistoryActionDate.setText(VisitList.get(position).getActionDate());
        // The totals go straight to setText as the entity's strings, so they appear exactly as
        // stored, with no formatting here.
        holder.lblRowMainVisitHistoryGeneralTotal.setText(VisitList.get(position).getGeneralTotal());
        holder.lblRowMainVisitHistoryPaymentTotal.setText(VisitList.get(position).getPaymentTotal());
        holder.lblRowMainVisitHistoryInvoiceNr.setText(VisitList.get(position).getInvoiceNr());

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowMainVisitHistoryActionDate;
        TextView lblRowMainVisitHistoryGeneralTotal;
        TextView lblRowMainVisitHistoryPaymentTotal;
        TextView lblRowMainVisitHistoryInvoiceNr;
    }

    @Override
    public int getCount() {
        return VisitList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Examination getItem(int position) {
        return VisitList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<Examination> results = new ArrayList<Examination>();

                if (constraint != null) {
                    // Lowercasing both sides makes the test case-insensitive. Totals are searched
                    // as text, so "12" matches a total written "112.50". An empty constraint keeps
                    // every visit.
                    String filterPattern = constraint.toString().toLowerCase();
                    for (Examination examinationItem : MainVisitList) {
                        // A visit is kept as soon as any one of the four fields contains the
                        // pattern. The order of the checks only decides where the test stops
                        // early.
                        if (examinationItem.getActionDate().toLowerCase().contains(filterPattern)
                                || examinationItem.getGeneralTotal().toLowerCase().contains(filterPattern)
                                || examinationItem.getInvoiceNr().toLowerCase().contains(filterPattern)
                                || examinationItem.getPaymentTotal().toLowerCase().contains(filterPattern)) {
                            results.add(examinationItem);
                        }
                    }

                    oReturn.values = results;
                    oReturn.count = results.size();
                } else {
                    // A null constraint shows every row again.
                    oReturn.values = MainVisitList;
                    oReturn.count = MainVisitList.size();
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread after filtering. values holds either a fresh result
                // list or MainVisitList itself, and both are ArrayList<Examination>.
                VisitList = (ArrayList<Examination>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
