/*
 * Shows daily cash entries as list rows and narrows them by a text search. getView, getCount and
 * getItem all read CashDailyList. The Filter always searches MainCashDailyList and passes its
 * result to publishResults, which swaps CashDailyList and redraws the list. Both lists start as
 * the same object given to the constructor, so filtering never loses the full set. Money strings
 * become whole numbers by removing commas and dots, and are then formatted by
 * Utility.getDailyCashString.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.CashDaily;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.Utility;

import java.util.ArrayList;

public class ReportCashDailyAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Holds the rows currently shown. Each filter result replaces it, so its size sets getCount.
     */
    public ArrayList<CashDaily> CashDailyList;
    /**
     * Holds the full set of rows the filter searches. It is never reassigned after construction,
     * so every new search starts again from all rows.
     */
    ArrayList<CashDaily> MainCashDailyList;
    public ReportCashDailyAdapter(Context context, ArrayList<CashDaily> values) {
        super(context, R.layout.row_reportcashdaily, values);
        this.context = context;
        CashDailyList = values;
        MainCashDailyList = values;
    }
    static class ViewHolder {
        TextView lblRowReportCashDailyTransactionDate;
        TextView lblRowReportCashDailyIO;
        TextView lblRowReportCashDailyName;
        TextView lblRowReportCashDailyTotal;
        TextView lblRowReportCashDailyPaymentType;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_reportcashdaily, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every call, for a new row or a recycled one, so the
        // holder's fields always belong to this convertView.
        holder.lblRowReportCashDailyTransactionDate = convertView.findViewById(R.id.lblRowReportCashDailyTransactionDate);
        holder.lblRowReportCashDailyIO = convertView.findViewById(R.id.lblRowReportCashDailyIO);
        holder.lblRowReportCashDailyName = convertView.findViewById(R.id.lblRowReportCashDailyName);
        holder.lblRowReportCashDailyTotal = convertView.findViewById(R.id.lblRowReportCashDailyTotal);
        holder.lblRowReportCashDailyPaymentType = convertView.findViewById(R.id.lblRowReportCashDailyPaymentType);

        holder.lblRowReportCashDailyTransactionDate.setText(CashDailyList.get(position).getTransactionDate());
        // An IO value of 1 shows the in label, and any other value shows the out label.
        if (CashDailyList.get(position).getIO() == 1)
            holder.lblRowReportCashDailyIO.setText(R.string.in);
        else
            holder.lblRowReportCashDailyIO.setText(R.string.out);
        holder.lblRowReportCashDailyName.setText(CashDailyList.get(position).getName());
        // Commas and dots are removed before parsing, so "1,250.00" becomes 125000 and "12.5"
        // becomes 125. Text that is still not a plain int, or is beyond int range, throws
        // NumberFormatException and the row cannot be drawn.
        int value = Integer.parseInt(CashDailyList.get(position).getTotal().replace(",","").replace(".",""));
        String total = Utility.getDailyCashString(value);
        holder.lblRowReportCashDailyTotal.setText(total);
        // Only payment kinds with a nonzero amount are listed, in the fixed order cash, credit
        // card, bank transfer, cheque, bond, open account. Each amount is parsed the same way as
        // the total.
        ArrayList<String> paymentTypeItems=new ArrayList<>();
        if (Integer.parseInt(CashDailyList.get(position).getCash().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.cash) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getCash().replace(",","").replace(".",""))));
        if (Integer.parseInt(CashDailyList.get(position).getCreditCard().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.creditcard) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getCreditCard().replace(",","").replace(".",""))));
        if (Integer.parseInt(CashDailyList.get(position).getBankTransfer().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.banktransfer) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getBankTransfer().replace(",","").replace(".",""))));
        if (Integer.parseInt(CashDailyList.get(position).getCheque().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.cheque) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getCheque().replace(",","").replace(".",""))));
        if (Integer.parseInt(CashDailyList.get(position).getBond().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.bond) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getBond().replace(",","").replace(".",""))));
        if (Integer.parseInt(CashDailyList.get(position).getOpenAccount().replace(",","").replace(".","")) != 0)
            paymentTypeItems.add(context.getString(R.string.openaccount) + ": " + Utility.getDailyCashString(Integer.parseInt(CashDailyList.get(position).getOpenAccount().replace(",","").replace(".",""))));
        String paymentType="";
        // Each item is followed by " ~ ", so two items give "A ~ B ~ ".
        for (String item:paymentTypeItems) {
            paymentType += item + " ~ ";
        }
        // Cutting the last two characters drops the final "~ ", so "A ~ B ~ " becomes "A ~ B "
        // with a trailing space. With no items the string stays empty.
        if (paymentType.length() >= 2) {
            paymentType = paymentType.substring(0, paymentType.length() - 2);
        }
        holder.lblRowReportCashDailyPaymentType.setText(paymentType);
        return convertView;
    }
    @Override
    public int getCount(){
        return CashDailyList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public CashDaily getItem(int position) {
        return CashDailyList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final ArrayList<CashDaily> filterList = new ArrayList<>();
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                    for (final CashDaily row: MainCashDailyList) {
                        if (row.getTransactionDate().toLowerCase().contains(constraint.toString()) ||
                                row.getName().toLowerCase().contains(constraint.toString()) ||
                                row.getTotal().toLowerCase().contains(constraint.toString()) ||
                                (row.getIO() == 1 && context.getResources().getString(R.string.in).toLowerCase().contains(constraint.toString())) ||
                                (row.getIO() == 2 && context.getResources().getString(R.string.out).toLowerCase().contains(constraint.toString())))
                        {
                            filterList.add(row);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainCashDailyList;
                    results.count = MainCashDailyList.size();
                }
                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The reference is swapped before notifying, so getCount,
                // getItem and getView all see the new rows together.
                CashDailyList = (ArrayList<CashDaily>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
