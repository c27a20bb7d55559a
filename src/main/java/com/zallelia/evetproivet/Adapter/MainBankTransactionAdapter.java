package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.BankTransaction;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

/**
 * Row adapter for bank transactions that can be narrowed by a text filter. Rows, count and
 * filtering use its own two lists, not the item list held by the ArrayAdapter.
 */
public class MainBankTransactionAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList<BankTransaction> BankTransactionList;
    private ArrayList<BankTransaction> MainBankTransactionList;

    /**
     * Both fields start as the list handed to the ArrayAdapter. The full list and the shown list
     * are one object until a filter result replaces the shown one.
     */
    public MainBankTransactionAdapter(Context context, ArrayList<BankTransaction> bankTransactionList) {
        super(context, R.layout.row_mainbanktransaction, bankTransactionList);
        this.context = context;
        this.BankTransactionList = bankTransactionList;
        this.MainBankTransactionList = bankTransactionList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int pos = position;

        // A recycled row already carries its ViewHolder in its tag.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_mainbanktransaction, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        holder.lblRowMainBankTransactionTransactionDate = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionTransactionDate);
        holder.lblRowMainBankTransactionAmount = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionAmount);
        holder.lblRowMainBankTransactionIO = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionIO);
        holder.lblRowMainBankTransactionBankAccount = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionBankAccount);
        holder.lblRowMainBankTransactionName = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionName);
        holder.lblRowMainBankTransactionOutgoingsType = (TextView)convertView.findViewById(R.id.lblRowMainBankTransactionOutgoingsType);

        // Rows are read from the filtered list, so positions follow getCount below.
        holder.lblRowMainBankTransactionTransactionDate.setText(BankTransactionList.get(pos).getTransactionDate());
        holder.lblRowMainBankTransactionAmount.setText(BankTransactionList.get(pos).getAmount());
        // IO 1 shows the "in" label. Every other value shows "out".
        if(BankTransactionList.get(pos).getIO() == 1)
            holder.lblRowMainBankTransactionIO.setText(R.string.in);
        else
            holder.lblRowMainBankTransactionIO.setText(R.string.out);
        holder.lblRowMainBankTransactionBankAccount.setText(BankTransactionList.get(pos).getBankAccount());
        holder.lblRowMainBankTransactionName.setText(BankTransactionList.get(pos).getName());
        holder.lblRowMainBankTransactionOutgoingsType.setText(BankTransactionList.get(pos).getOutgoingsType());

        return convertView;
    }

    /**
     * Overridden so the count follows the filtered list. publishResults replaces only this field,
     * not the list the ArrayAdapter was given.
     */
    @Override
    public int getCount() {
        return BankTransactionList.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. values is the ArrayList built in performFiltering.
                BankTransactionList = (ArrayList<BankTransaction>) results.values;
                notifyDataSetChanged();
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<BankTransaction> FilteredBankTransaction = new ArrayList<BankTransaction>();
                if (constraint != null) {
                    // Matching is a case-insensitive substring test on any shown field. An empty
                    // constraint keeps every item, since any string contains the empty string.
                    String lowerConstraintValue = constraint.toString().toLowerCase();
                    for(BankTransaction item : MainBankTransactionList) {
                        // The IO label is matched against the current locale's text, and only for
                        // IO 1 or 2. An item with another IO value shows "out" but is not found by
                        // searching for it.
                        if (item.getTransactionDate().toLowerCase().contains(lowerConstraintValue) ||
                                item.getName().toLowerCase().contains(lowerConstraintValue) ||
                                item.getBankAccount().toLowerCase().contains(lowerConstraintValue) ||
                                item.getAmount().toLowerCase().contains(lowerConstraintValue) ||
                                item.getOutgoingsType().toLowerCase().contains(lowerConstraintValue) ||
                                (item.getIO() == 1 && context.getResources().getString(R.string.in).toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getIO() == 2 && context.getResources().getString(R.string.out).toLowerCase().contains(lowerConstraintValue)))
                            FilteredBankTransaction.add(item);
                    }
                    results.values = FilteredBankTransaction;
                    results.count = FilteredBankTransaction.size();
                }
                return results;
            }
        };
        return filter;
    }

    static class ViewHolder
    {
        TextView lblRowMainBankTransactionTransactionDate,
                lblRowMainBankTransactionAmount,
                lblRowMainBankTransactionIO,
                lblRowMainBankTransactionBankAccount,
                lblRowMainBankTransactionName,
                lblRowMainBankTransactionOutgoingsType;
    }
}
