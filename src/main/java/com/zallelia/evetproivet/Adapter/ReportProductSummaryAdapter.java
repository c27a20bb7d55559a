/*
 * Lists stock summary rows (warehouse, product, expiration date, unit and quantity) and filters
 * them by text. ProductSummaryList is the shown subset read by getView, getCount and getItem.
 * MainProductSummaryList is the unchanging full set that the Filter searches. Each filter result
 * replaces only the shown list, so clearing the search brings back every row. Both lists begin as
 * the same object passed to the constructor.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.ProductSummary;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ReportProductSummaryAdapter extends ArrayAdapter {
    private Context context;
    /**
     * The shown rows. Only publishResults reassigns it.
     */
    private ArrayList<ProductSummary> ProductSummaryList;
    /**
     * The complete set. Every search reads it, so results never narrow an earlier result.
     */
    private ArrayList<ProductSummary> MainProductSummaryList;

    public ReportProductSummaryAdapter(Context context, ArrayList<ProductSummary> values) {
        super(context, R.layout.row_reportproductsummary, values);
        this.context = context;
        ProductSummaryList = values;
        MainProductSummaryList = values;
    }

    static class ViewHolder {
        TextView lblRowReportProductSummaryWarehouse;
        TextView lblRowReportProductSummaryProduct;
        TextView lblRowReportProductSummaryExpirationDate;
        TextView lblRowReportProductSummaryUnit;
        TextView lblRowReportProductSummaryQuantity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_reportproductsummary, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // The views are looked up on each call, so a recycled row gets its own views found again.
        holder.lblRowReportProductSummaryWarehouse = convertView.findViewById(R.id.lblRowReportProductSummaryWarehouse);
        holder.lblRowReportProductSummaryProduct = convertView.findViewById(R.id.lblRowReportProductSummaryProduct);
        holder.lblRowReportProductSummaryExpirationDate = convertView.findViewById(R.id.lblRowReportProductSummaryExpirationDate);
        holder.lblRowReportProductSummaryUnit = convertView.findViewById(R.id.lblRowReportProductSummaryUnit);
        holder.lblRowReportProductSummaryQuantity = convertView.findViewById(R.id.lblRowReportProductSummaryQuantity);

        holder.lblRowReportProductSummaryWarehouse.setText(ProductSummaryList.get(position).getWarehouse());
        holder.lblRowReportProductSummaryProduct.setText(ProductSummaryList.get(position).getProduct());
        holder.lblRowReportProductSummaryUnit.setText(ProductSummaryList.get(position).getUnit());
        holder.lblRowReportProductSummaryExpirationDate.setText(ProductSummaryList.get(position).getExpirationDate());
        // The quantity is a String here (the filter calls toLowerCase on it), so it is shown
        // exactly as stored, with no number formatting.
        holder.lblRowReportProductSummaryQuantity.setText(ProductSummaryList.get(position).getQuantity());
        return convertView;
    }

    @Override
    public int getCount() {
        // Uses the filtered list, so the row count follows the last search.
        return ProductSummaryList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public ProductSummary getItem(int position) {
        return ProductSummaryList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final ArrayList<ProductSummary> filterList = new ArrayList<>();
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                    for (final ProductSummary row : MainProductSummaryList) {
                        if (row.getProduct().toLowerCase().contains(constraint.toString()) ||
                                row.getQuantity().toLowerCase().contains(constraint.toString()) ||
                                row.getExpirationDate().toLowerCase().contains(constraint.toString()) ||
                                row.getUnit().toLowerCase().contains(constraint.toString()) ||
                                row.getWarehouse().toLowerCase().contains(constraint.toString())) {
                            filterList.add(row);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainProductSummaryList;
                    results.count = MainProductSummaryList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the reference and then notifying makes the list redraw from the new
                // rows.
                ProductSummaryList = (ArrayList<ProductSummary>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
