/*
 * Binds each PaymentItem in a list to one row that shows its action date, its owner name, and its
 * amount followed by the lira sign and pay type. The same list goes to the ArrayAdapter
 * constructor, so the inherited row count and getItem read the same rows that getView draws. A new
 * row is inflated from the row layout and tagged with a fresh ViewHolder, and a recycled row gets
 * its holder back from that tag.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.PaymentItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainPaymentItemDetailAdapter extends ArrayAdapter {

    /**
     * This is the same object handed to super, and getView indexes it by position, so it has to
     * hold the rows that ArrayAdapter counts.
     */
    ArrayList<PaymentItem> paymentItemList;

    private Context context;

    public MainPaymentItemDetailAdapter(Context context, ArrayList<PaymentItem> paymentItemList) {
        super(context, R.layout.row_mainpaymentitemdetail, paymentItemList);
        this.context = context;
        this.paymentItemList = paymentItemList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is attached with setTag for later reuse.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_mainpaymentitemdetail, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The labels are looked up on every call, for new and recycled rows alike, before the
        // holder's fields are used below.
        holder.lblRowMainPaymentItemDetailActionDate = convertView.findViewById(R.id.lblRowMainPaymentItemDetailActionDate);
        holder.lblRowMainPaymentItemDetailOwnerName = convertView.findViewById(R.id.lblRowMainPaymentItemDetailOwnerName);
        holder.lblRowMainPaymentItemDetail = convertView.findViewById(R.id.lblRowMainPaymentItemDetail);

        holder.lblRowMainPaymentItemDetailActionDate.setText(paymentItemList.get(position).getActionDate());
        holder.lblRowMainPaymentItemDetailOwnerName.setText(paymentItemList.get(position).getOwnerName());
        // An amount of 150 and pay type X give the text "150₺ - X"; string concatenation turns the
        // amount into text whatever its type.
        holder.lblRowMainPaymentItemDetail.setText(paymentItemList.get(position).getAmount() + "₺ - " + paymentItemList.get(position).getPayType());

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowMainPaymentItemDetailActionDate;
        TextView lblRowMainPaymentItemDetailOwnerName;
        TextView lblRowMainPaymentItemDetail;
    }
}
