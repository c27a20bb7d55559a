/*
 * Shows hospitalization records in a list view and narrows them by a search text. A mode number
 * from the constructor decides whether owner and patient labels appear. Counting, item lookup and
 * drawing read a shown list, while the Filter from getFilter always scans the full list the
 * adapter was built with. The Filter's publishResults makes the matches the shown list and
 * notifies the view to redraw.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Hospitalization;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainHospitalizationHistoryAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Rows on screen; replaced with the matches each time publishResults runs.
     */
    private ArrayList<Hospitalization> HospitalizationList;
    /**
     * Holds the constructor's list for the adapter's life, so every search starts from all
     * records.
     */
    private ArrayList<Hospitalization> MainHospitalizationList;
    /**
     * Set once per adapter; 1 shows owner and patient on each row, 2 hides both.
     */
    byte FromWhere;

    public MainHospitalizationHistoryAdapter(Context context, ArrayList<Hospitalization> hospitalizationList, byte FromWhere) {
        // The base adapter also gets the list, but count and items come from the shown list
        // through the overrides.
        super(context, R.layout.row_mainhospitalizationhistory, hospitalizationList);
        this.context = context;
        this.HospitalizationList = hospitalizationList;
        MainHospitalizationList = hospitalizationList;
        this.FromWhere = FromWhere;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int pos = position;

        // Inflation happens only when there is no recycled row, and the holder is kept in the
        // view's tag for reuse.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_mainhospitalizationhistory, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // All eleven labels are found again on each call before being filled from the shown list
        // at this position.
        holder.lblRowMainHospitalizationHistoryEntryDate = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryEntryDate);
        holder.lblRowMainHospitalizationHistoryExitDate = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryExitDate);
        holder.lblRowMainHospitalizationHistoryStatus = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryStatus);
        holder.lblRowMainHospitalizationHistoryCustomer = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryCustomer);
        holder.lblRowMainHospitalizationHistoryPatient = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryPatient);
        holder.lblRowMainHospitalizationHistoryDays = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryDays);
        holder.lblRowMainHospitalizationHistoryDepartment = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryDepartment);
        holder.lblRowMainHospitalizationHistoryRoom = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryRoom);
        holder.lblRowMainHospitalizationHistoryTreatmentShape = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryTreatmentShape);
        holder.lblRowMainHospitalizationHistoryApplications = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryApplications);
        holder.lblRowMainHospitalizationHistoryDescription = convertView.findViewById(R.id.lblRowMainHospitalizationHistoryDescription);

        holder.lblRowMainHospitalizationHistoryEntryDate.setText(HospitalizationList.get(pos).getEntryDate());
        holder.lblRowMainHospitalizationHistoryExitDate.setText(HospitalizationList.get(pos).getExitDate());

        // Status 1 shows the hospitalize label, and any other value shows the discharge label.
        if(HospitalizationList.get(pos).getStatus() == 1)
            holder.lblRowMainHospitalizationHistoryStatus.setText(R.string.hospitalize);
        else
            holder.lblRowMainHospitalizationHistoryStatus.setText(R.string.discharge);
        // Mode 1 fills owner and patient, mode 2 sets both GONE so they take no space, and any
        // other mode sets neither.
        if(FromWhere == 1){
            holder.lblRowMainHospitalizationHistoryCustomer.setText(HospitalizationList.get(pos).getOwnerName());
            holder.lblRowMainHospitalizationHistoryPatient.setText(HospitalizationList.get(pos).getPatient());
        }
        else if(FromWhere == 2){
            holder.lblRowMainHospitalizationHistoryCustomer.setVisibility(View.GONE);
            holder.lblRowMainHospitalizationHistoryPatient.setVisibility(View.GONE);
        }
        // Days, department, room, treatment shape, applications and description are filled in
        // every mode.
        holder.lblRowMainHospitalizationHistoryDays.setText(HospitalizationList.get(pos).getDays());
        holder.lblRowMainHospitalizationHistoryDepartment.setText(HospitalizationList.get(pos).getDepartment());
        holder.lblRowMainHospitalizationHistoryRoom.setText(HospitalizationList.get(pos).getRoom());
        holder.lblRowMainHospitalizationHistoryTreatmentShape.setText(HospitalizationList.get(pos).getTreatmentShape());
        holder.lblRowMainHospitalizationHistoryApplications.setText(HospitalizationList.get(pos).getApplications());
        holder.lblRowMainHospitalizationHistoryDescription.setText(HospitalizationList.get(pos).getDescription());

        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the shown list, so a search changes how many rows the view asks for.
        return HospitalizationList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Hospitalization getItem(int position) {
        return HospitalizationList.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering; swapping then notifying makes getCount
                // and getView read the new rows together.
                HospitalizationList = (ArrayList<Hospitalization>) results.values;
                notifyDataSetChanged();
            }
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Hospitalization> FilteredHospitalization = new ArrayList<Hospitalization>();
                if (constraint != null) {
                    // The text and each field are lowered for a case-insensitive match, and an
                    // empty text keeps every record because every string contains the empty
                    // string.
                    String lowerConstraintValue = constraint.toString().toLowerCase();
                    for(Hospitalization item : MainHospitalizationList) {
                        // A record is kept when any one field contains the text, for example the
                        // text 3 keeps a record whose room or day count contains 3.
                        if(item.getEntryDate().toLowerCase().contains(lowerConstraintValue) ||
                                item.getExitDate().toLowerCase().contains(lowerConstraintValue) ||
                                item.getDays().toLowerCase().contains(lowerConstraintValue) ||
                                item.getDepartment().toLowerCase().contains(lowerConstraintValue) ||
                                item.getRoom().toLowerCase().contains(lowerConstraintValue) ||
                                item.getTreatmentShape().toLowerCase().contains(lowerConstraintValue) ||
                                item.getApplications().toLowerCase().contains(lowerConstraintValue) ||
                                item.getDescription().toLowerCase().contains(lowerConstraintValue) ||
                                (item.getStatus() == 1 && context.getResources().getString(R.string.hospitalize).toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getStatus() == 2 && context.getResources().getString(R.string.discharge).toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getOwnerName() != null && item.getOwnerName().toLowerCase().contains(lowerConstraintValue)) ||
                                (item.getPatient() != null && item.getPatient().toLowerCase().contains(lowerConstraintValue)))
                        FilteredHospitalization.add(item);
                    }
                    // The matches from the full list and their count are passed to publishResults.
                    results.values = FilteredHospitalization;
                    results.count = FilteredHospitalization.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainHospitalizationList;
                    results.count = MainHospitalizationList.size();
                }
            return results;
            }
        };
        return filter;
    }

    static class ViewHolder
    {
        TextView lblRowMainHospitalizationHistoryEntryDate,
                lblRowMainHospitalizationHistoryExitDate,
                lblRowMainHospitalizationHistoryStatus,
                lblRowMainHospitalizationHistoryCustomer,
                lblRowMainHospitalizationHistoryPatient,
                lblRowMainHospitalizationHistoryDays,
                lblRowMainHospitalizationHistoryDepartment,
                lblRowMainHospitalizationHistoryRoom,
                lblRowMainHospitalizationHistoryTreatmentShape,
                lblRowMainHospitalizationHistoryApplications,
                lblRowMainHospitalizationHistoryDescription;
    }
}
