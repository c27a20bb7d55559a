package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Top30CustomerAppointment;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

//En Çok Randevu Alan İlk 30 Müşteri için Özel Adapter
public class ExtraTop30CustomerAppointmentAdapter extends ArrayAdapter {
    private Context context;
    /**
     * MainCustomerAppointmentList is the full set the filter searches; CustomerAppointmentList is what the
     * rows show and is replaced by each result.
     */
    private ArrayList<Top30CustomerAppointment> MainCustomerAppointmentList,CustomerAppointmentList;

    public ExtraTop30CustomerAppointmentAdapter(Context context, ArrayList<Top30CustomerAppointment> CustomerAppointmentList) {
        super(context, R.layout.row_extratop30customerappointment, CustomerAppointmentList);

        this.context = context;
        // Both start as the same list object passed to super, so the full set shows until a query
        // is published.
        this.MainCustomerAppointmentList = CustomerAppointmentList;
        this.CustomerAppointmentList = CustomerAppointmentList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ExtraTop30CustomerAppointmentAdapter.ViewHolder viewHolder;

        // A recycled row keeps its ViewHolder in its tag; a new row is inflated and tagged here.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.row_extratop30customerappointment, null);

            viewHolder = new ExtraTop30CustomerAppointmentAdapter.ViewHolder();

            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ExtraTop30CustomerAppointmentAdapter.ViewHolder) view.getTag();
        }

        viewHolder.lblRowExtraTop30CustomerAppointmentCustomer = (TextView)view.findViewById(R.id.lblRowExtraTop30CustomerAppointmentCustomer);
        viewHolder.lblRowExtraTop30CustomerAppointmentNumeral = (TextView)view.findViewById(R.id.lblRowExtraTop30CustomerAppointmentNumeral);

        viewHolder.lblRowExtraTop30CustomerAppointmentCustomer.setText(CustomerAppointmentList.get(position).getName());
        viewHolder.lblRowExtraTop30CustomerAppointmentNumeral.setText(CustomerAppointmentList.get(position).getNumeral());

        return view;
    }
    /**
     * Counts the shown list because getView reads positions from CustomerAppointmentList.
     */
    @Override
    public int getCount() {
        return CustomerAppointmentList.size();
    }

    @Override
    public Filter getFilter()
    {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                final ArrayList<Top30CustomerAppointment> FilterList = new ArrayList<>();
                if (charSequence != null) {
                    String searchChars = charSequence.toString().toLowerCase();

                    // Always searches the full list; a match in customer or count adds the item
                    // once.
                    for (Top30CustomerAppointment item : MainCustomerAppointmentList) {
                        if (item.getName().toLowerCase().contains(searchChars) || item.getNumeral().toLowerCase().contains(searchChars)) {
                            FilterList.add(item);
                        }
                    }
                    results.values = FilterList;
                    results.count = FilterList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                CustomerAppointmentList = (ArrayList<Top30CustomerAppointment>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    static class ViewHolder
    {
        TextView lblRowExtraTop30CustomerAppointmentCustomer;
        TextView lblRowExtraTop30CustomerAppointmentNumeral;
    }
}
