/*
 * Binds Payment rows into a list and narrows them with a text search. As in the other history
 * lists, the constructor's list is both the shown list and the full list. The filter searches the
 * full list, and publishResults swaps the shown one and notifies the view. Action type ids 111,
 * 112 and 114 map to label strings, both in getView and in the search, so a payment can be found
 * by the text its type shows.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Payment;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainPaymentHistoryAdapter extends ArrayAdapter{

    private Context context;
    /**
     * Rows on screen, replaced by publishResults and read by getView, getCount and getItem.
     */
    public ArrayList<Payment> PaymentList;
    /**
     * Full list every search starts from, so a new search does not narrow the previous result.
     */
    ArrayList<Payment> MainPaymentList;

    public MainPaymentHistoryAdapter(Context context, ArrayList<Payment> values){
        super(context, R.layout.row_mainpaymenthistory, values);
        this.context = context;
        this.PaymentList=values;
        this.MainPaymentList = values;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflate a row only when none is recycled; otherwise reuse the holder stored in its tag.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.row_mainpaymenthistory, null);
            holder = new ViewHolder();
            view.setTag(holder);

        } else {
            holder = (ViewHolder)view.getTag();
        }
            // Labels are looked up on every bind, so the holder points into the view returned
            // below.
            holder.lblRowMainPaymentHistoryActionDate = view.findViewById(R.id.lblRowMainPaymentHistoryActionDate);
            holder.lblRowMainPaymentHistoryActionType = view.findViewById(R.id.lblRowMainPaymentHistoryActionType);
            holder.lblRowMainPaymentHistoryPaid = view.findViewById(R.id.lblRowMainPaymentHistoryPaid);
            holder.lblRowMainPaymentHistoryTotal = view.findViewById(R.id.lblRowMainPaymentHistoryTotal);
            holder.lblRowMainPaymentHistoryTransactionNr = view.findViewById(R.id.lblRowMainPaymentHistoryTransactionNr);


            holder.lblRowMainPaymentHistoryActionDate.setText(PaymentList.get(position).getTransactionDate());
            // Only ids 111, 112 and 114 have a label text. Other ids show none, also on a recycled row.
            if (PaymentList.get(position).getIDActionType() == 111) {
                holder.lblRowMainPaymentHistoryActionType.setText(R.string.generalpayment);
            } else if (PaymentList.get(position).getIDActionType() == 112) {
                holder.lblRowMainPaymentHistoryActionType.setText(R.string.visitpayment);
            } else if (PaymentList.get(position).getIDActionType() == 114) {
                holder.lblRowMainPaymentHistoryActionType.setText(R.string.directsalepayment);
            } else {
                holder.lblRowMainPaymentHistoryActionType.setText("");
            }
            // Paid, total and transaction number come straight from the Payment's getters as
            // display text.
            holder.lblRowMainPaymentHistoryPaid.setText(PaymentList.get(position).getPaid());
            holder.lblRowMainPaymentHistoryTotal.setText(PaymentList.get(position).getTotal());
            holder.lblRowMainPaymentHistoryTransactionNr.setText(PaymentList.get(position).getTransactionNr());

        return view;
    }

    @Override
    public int getCount() {
        // Overridden so the count follows the filtered list, not the list given to the superclass.
        return PaymentList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Payment getItem(int position) {
        return PaymentList.get(position);
    }


    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Payment> FilteredArrList = new ArrayList<Payment>();

                if(constraint!=null){
                    // Case-insensitive search. Only a null constraint skips the loop; an empty one
                    // keeps every row, because it is contained in every string.
                    constraint = constraint.toString().toLowerCase();
                    // Transaction date, paid, total and transaction number are lowercased with no
                    // null check and must be non-null. Labels are read from resources at filter
                    // time, so a row with id 112 matches whenever the constraint is part of the
                    // lowercased visitpayment text, even if no other field contains it.
                    for(Payment payment : MainPaymentList){
                        // the action type also matches by its displayed name
                        if(payment.getTransactionDate().toLowerCase().contains(constraint) ||
                                payment.getPaid().toLowerCase().contains(constraint) ||
                                payment.getTotal().toLowerCase().contains(constraint) ||
                                payment.getTransactionNr().toLowerCase().contains(constraint) ||
                                (payment.getIDActionType()==111 && context.getResources().getString(R.string.generalpayment).toLowerCase().contains(constraint)) ||
                                (payment.getIDActionType()==112 && context.getResources().getString(R.string.visitpayment).toLowerCase().contains(constraint)) ||
                                (payment.getIDActionType()==114 && context.getResources().getString(R.string.directsalepayment).toLowerCase().contains(constraint))
                                ){
                            FilteredArrList.add(payment);
                        }
                    }

                    results.values = FilteredArrList;
                    results.count = FilteredArrList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainPaymentList;
                    results.count = MainPaymentList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence ConstraintFilter, FilterResults results) {
                // Runs on the UI thread. The reference is swapped before notifying, so the rebind
                // reads the filtered rows.
                PaymentList = (ArrayList<Payment>) results.values;
                notifyDataSetChanged();
            }
        };

    }



    /**
     * Caches the five labels of one payment row; getView refills them on every bind.
     */
    static class ViewHolder {

        TextView lblRowMainPaymentHistoryActionDate;
        TextView lblRowMainPaymentHistoryActionType;
        TextView lblRowMainPaymentHistoryPaid;
        TextView lblRowMainPaymentHistoryTotal;
        TextView lblRowMainPaymentHistoryTransactionNr;


    }
}
