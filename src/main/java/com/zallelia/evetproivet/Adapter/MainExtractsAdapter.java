/*
 * Lists account extracts in a list view, showing or hiding the owner and patient labels according
 * to a mode number given at construction. The shown list feeds counting, item lookup and drawing,
 * while a second reference to the caller's list is what every search scans. The Filter from
 * getFilter builds matches from that full list, and publishResults sets them as the shown list and
 * notifies the view.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Extract;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainExtractsAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Public list of the rows on screen; publishResults replaces it with each search result.
     */
    public ArrayList<Extract> ExtractList;
    /**
     * The caller's whole list, searched on every filter so narrowing never compounds across
     * searches.
     */
    ArrayList<Extract> MainExtractList;
    /**
     * Fixed for the adapter's life, so every row uses the same label layout chosen in getView.
     */
    byte FromWhere;

    public MainExtractsAdapter(Context context, ArrayList<Extract> ExtractList,byte FromWhere) {
        // The base adapter receives the list too, but the overrides read the shown list for count
        // and items.
        super(context, R.layout.row_mainextracts, ExtractList);
        this.context = context;
        this.ExtractList = ExtractList;
        this.MainExtractList = ExtractList;
        this.FromWhere = FromWhere;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int pos = position;

        // A row view is inflated only when none is recycled, and its holder travels with it in the
        // tag.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_mainextracts, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // All six labels are looked up again on each call, then filled from the shown list at this
        // position.
        holder.lblRowMainExtractsTransactionDate = convertView.findViewById(R.id.lblRowMainExtractsTransactionDate);
        holder.lblRowMainExtractsActionType = convertView.findViewById(R.id.lblRowMainExtractsActionType);
        holder.lblRowMainExtractsTotal = convertView.findViewById(R.id.lblRowMainExtractsTotal);
        holder.lblRowMainExtractsName = convertView.findViewById(R.id.lblRowMainExtractsName);
        holder.lblRowMainExtractsPatient = convertView.findViewById(R.id.lblRowMainExtractsPatient);
        holder.lblRowMainExtractsTransactionNr = convertView.findViewById(R.id.lblRowMainExtractsTransactionNr);

        holder.lblRowMainExtractsTransactionDate.setText(ExtractList.get(pos).getActionDate());
        holder.lblRowMainExtractsActionType.setText(ExtractList.get(pos).getActionType());
        holder.lblRowMainExtractsTotal.setText(ExtractList.get(pos).getNetTotal());
        // Mode 1 shows owner and patient, 2 shows owner only, 3 shows patient only, and 4 hides
        // both, for example a mode of 3 sets the owner label to GONE so it takes no space in the
        // row.
        if(FromWhere == 1){
            holder.lblRowMainExtractsName.setText(ExtractList.get(pos).getOwnerName());
            holder.lblRowMainExtractsPatient.setText(ExtractList.get(pos).getPatient());
        }
        else if(FromWhere == 2){
            holder.lblRowMainExtractsName.setText(ExtractList.get(pos).getOwnerName());
            holder.lblRowMainExtractsPatient.setVisibility(View.GONE);
        }
        else if(FromWhere == 3){
            holder.lblRowMainExtractsName.setVisibility(View.GONE);
            holder.lblRowMainExtractsPatient.setText(ExtractList.get(pos).getPatient());
        }
        else if(FromWhere == 4){
            holder.lblRowMainExtractsName.setVisibility(View.GONE);
            holder.lblRowMainExtractsPatient.setVisibility(View.GONE);
        }

        // The transaction number label is filled in every mode.
        holder.lblRowMainExtractsTransactionNr.setText(ExtractList.get(pos).getInvoiceNr());

        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the shown list, so after a search the list view sees only the matching rows.
        return ExtractList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Extract getItem(int position) {
        return ExtractList.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Called on the UI thread after performFiltering; the swap and the notify let the
                // view redraw from the new rows.
                ExtractList = (ArrayList<Extract>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Extract> FilteredExtracts = new ArrayList<Extract>();

                if (constraint != null) {
                    // Lowering both sides makes the match ignore case, and an empty text keeps
                    // every extract since each string contains the empty string.
                    String lowerConstraintValue = constraint.toString().toLowerCase();

                    for (Extract item : MainExtractList) {
                        // Owner name and patient are null-checked before lowering, so extracts
                        // without them can still match on date, invoice number, net total or
                        // action type; they are searched even in modes that hide them on screen.
                        if (item.getActionDate().toLowerCase().contains(lowerConstraintValue) ||
                                (item.getOwnerName() != null && item.getOwnerName().toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getPatient() != null && item.getPatient().toLowerCase().contains(lowerConstraintValue)) ||
                                item.getInvoiceNr().toLowerCase().contains(lowerConstraintValue) ||
                                item.getNetTotal().toLowerCase().contains(lowerConstraintValue) ||
                                item.getActionType().toLowerCase().contains(lowerConstraintValue))
                            FilteredExtracts.add(item);
                    }
                    // The matches from the full list are handed on with their count for
                    // publishResults to apply.
                    results.values = FilteredExtracts;
                    results.count = FilteredExtracts.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainExtractList;
                    results.count = MainExtractList.size();
                }

                return results;
            }
        };
        return filter;
    }
    static class ViewHolder
    {
        TextView lblRowMainExtractsTransactionDate,lblRowMainExtractsActionType,lblRowMainExtractsTotal,lblRowMainExtractsName,lblRowMainExtractsPatient,lblRowMainExtractsTransactionNr;
    }
}
