package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class ReportToDoTaskAdapter extends ArrayAdapter {
    private Context context;
    /**
     * The tasks in view. It starts as the constructor's list and each filter result replaces it.
     */
    public ArrayList<Task> ToDoTaskList;
    /**
     * All tasks. Never reassigned, so a search can widen again after a narrower one.
     */
    ArrayList<Task> MainToDoTaskList;
    public ReportToDoTaskAdapter(Context context, ArrayList<Task> values) {
        super(context, R.layout.row_reporttodotask, values);
        this.context = context;
        ToDoTaskList = values;
        MainToDoTaskList = values;
    }
    static class ViewHolder {
        TextView lblRowReportToDoTaskActionDate;
        TextView lblRowReportToDoTaskTaskType;
        TextView lblRowReportToDoTaskCustomer;
        TextView lblRowReportToDoTaskVaccinePack;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_reporttodotask, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up on every call, recycled or not.
        holder.lblRowReportToDoTaskActionDate = convertView.findViewById(R.id.lblRowReportToDoTaskActionDate);
        holder.lblRowReportToDoTaskTaskType = convertView.findViewById(R.id.lblRowReportToDoTaskTaskType);
        holder.lblRowReportToDoTaskCustomer = convertView.findViewById(R.id.lblRowReportToDoTaskCustomer);
        holder.lblRowReportToDoTaskVaccinePack = convertView.findViewById(R.id.lblRowReportToDoTaskVaccinePack);
        // The action date column is filled from the task's start date.
        holder.lblRowReportToDoTaskActionDate.setText(ToDoTaskList.get(position).getStartDate());
        holder.lblRowReportToDoTaskTaskType.setText(ToDoTaskList.get(position).getTaskType());
        holder.lblRowReportToDoTaskCustomer.setText(ToDoTaskList.get(position).getCustomer());
        holder.lblRowReportToDoTaskVaccinePack.setText(ToDoTaskList.get(position).getVaccinePack());
        return convertView;
    }
    @Override
    public int getCount(){
        // Counts the filtered tasks, so only the rows matched by the last search are shown.
        return ToDoTaskList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Task getItem(int position) {
        return ToDoTaskList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final ArrayList<Task> filterList = new ArrayList<>();
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                    for (final Task row: MainToDoTaskList) {
                        if (row.getStartDate().toLowerCase().contains(constraint.toString()) ||
                            row.getTaskType().toLowerCase().contains(constraint.toString()) ||
                            row.getCustomer().toLowerCase().contains(constraint.toString()) ||
                            row.getVaccinePack().toLowerCase().contains(constraint.toString()))
                        {
                            filterList.add(row);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainToDoTaskList;
                    results.count = MainToDoTaskList.size();
                }
                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is swapped before notifying, so the count and rows change
                // together.
                ToDoTaskList = (ArrayList<Task>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
