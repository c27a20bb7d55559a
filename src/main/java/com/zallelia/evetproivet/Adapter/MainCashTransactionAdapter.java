/*
 * Feeds a list view with one row per cash transaction and lets the user narrow the rows by free
 * text. The adapter holds two references to the caller's list: a shown list that getCount, getItem
 * and getView read, and a full list that the filter always searches. getFilter builds a Filter
 * whose performFiltering collects matches from the full list and whose publishResults swaps them
 * in as the shown list, then asks the view to redraw.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.CashTransaction;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainCashTransactionAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Rows, count and item lookups all come from this list, and publishResults replaces it with
     * each filter result.
     */
    private ArrayList<CashTransaction> CashTransactionList;
    /**
     * Kept as the caller's whole list so each new search starts from every row rather than from
     * the previous narrowed result.
     */
    private ArrayList<CashTransaction> MainCashTransactionList;

    public MainCashTransactionAdapter(Context context, ArrayList<CashTransaction> cashTransactionList) {
        // The base adapter is given the same list, but the overrides below decide the count and
        // the rows.
        super(context, R.layout.row_maincashtransaction, cashTransactionList);
        this.context = context;
        this.CashTransactionList = cashTransactionList;
        this.MainCashTransactionList = cashTransactionList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int pos = position;

        // A fresh row is inflated only when no recycled view is offered, and its holder is stored
        // in the view's tag so a recycled row can fetch it back.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_maincashtransaction, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The labels are looked up again on every call, new or recycled row, and then filled from
        // the shown list at this position.
        holder.lblRowMainCashTransactionTransactionDate = convertView.findViewById(R.id.lblRowMainCashTransactionTransactionDate);
        holder.lblRowMainCashTransactionAmount = convertView.findViewById(R.id.lblRowMainCashTransactionAmount);
        holder.lblRowMainCashTransactionIO = convertView.findViewById(R.id.lblRowMainCashTransactionIO);
        holder.lblRowMainCashTransactionCash = convertView.findViewById(R.id.lblRowMainCashTransactionCash);
        holder.lblRowMainCashTransactionName = convertView.findViewById(R.id.lblRowMainCashTransactionName);
        holder.lblRowMainCashTransactionOutgoingsType = convertView.findViewById(R.id.lblRowMainCashTransactionOutgoingsType);

        holder.lblRowMainCashTransactionTransactionDate.setText(CashTransactionList.get(pos).getTransactionDate());
        holder.lblRowMainCashTransactionAmount.setText(CashTransactionList.get(pos).getAmount());
        // An IO value of 1 shows the in label, and any other value shows the out label.
        if(CashTransactionList.get(pos).getIO() == 1)
            holder.lblRowMainCashTransactionIO.setText(R.string.in);
        else
            holder.lblRowMainCashTransactionIO.setText(R.string.out);
        holder.lblRowMainCashTransactionCash.setText(CashTransactionList.get(pos).getCash());
        holder.lblRowMainCashTransactionName.setText(CashTransactionList.get(pos).getName());
        holder.lblRowMainCashTransactionOutgoingsType.setText(CashTransactionList.get(pos).getOutgoingsType());

        return convertView;
    }

    @Override
    public int getCount() {
        return CashTransactionList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public CashTransaction getItem(int position) {
        return CashTransactionList.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter object is built on each call, and it shares this adapter's two lists.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android calls this on the UI thread after performFiltering, so replacing the
                // shown list and notifying here makes getCount and getView read the new rows
                // together.
                CashTransactionList = (ArrayList<CashTransaction>) results.values;
                notifyDataSetChanged();
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<CashTransaction> FilteredCashTransaction = new ArrayList<CashTransaction>();
                if (constraint != null) {
                    // Lowering both the search text and each field makes the match
                    // case-insensitive, and an empty search text matches every row because every
                    // string contains the empty string.
                    String lowerConstraintValue = constraint.toString().toLowerCase();
                    for(CashTransaction item : MainCashTransactionList) {
                        // A row is kept when any one field contains the text, for example the
                        // search text 15 keeps a row whose amount reads 150.
                        if (item.getTransactionDate().toLowerCase().contains(lowerConstraintValue) ||
                                item.getName().toLowerCase().contains(lowerConstraintValue) ||
                                item.getCash().toLowerCase().contains(lowerConstraintValue) ||
                                item.getAmount().toLowerCase().contains(lowerConstraintValue) ||
                                item.getOutgoingsType().toLowerCase().contains(lowerConstraintValue) ||
                                (item.getIO() == 1 && context.getResources().getString(R.string.in).toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getIO() == 2 && context.getResources().getString(R.string.out).toLowerCase().contains(lowerConstraintValue)))
                            FilteredCashTransaction.add(item);
                    }
                    // The count is set along with the values so Android's Filter receives a result
                    // of matching size.
                    results.values = FilteredCashTransaction;
                    results.count = FilteredCashTransaction.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainCashTransactionList;
                    results.count = MainCashTransactionList.size();
                }
                return results;
            }
        };
        return filter;
    }

    static class ViewHolder
    {
        TextView lblRowMainCashTransactionTransactionDate,
                lblRowMainCashTransactionAmount,
                lblRowMainCashTransactionIO,
                lblRowMainCashTransactionCash,
                lblRowMainCashTransactionName,
                lblRowMainCashTransactionOutgoingsType;
    }
}
