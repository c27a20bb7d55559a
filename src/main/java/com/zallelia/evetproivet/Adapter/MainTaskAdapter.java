/*
 * Lists Task rows showing start date, task type and vaccine pack, plus the patient when
 * FromOnCustomer is true, and supports text search through getFilter. Two references start at the
 * same list: MainTaskList stays the full source the filter scans, and TaskList is what getView,
 * getCount and getItem read. performFiltering builds a new list of matching tasks, and
 * publishResults replaces TaskList and calls notifyDataSetChanged so the list redraws. The filter
 * never changes the list stored inside ArrayAdapter.
 */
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

public class MainTaskAdapter extends ArrayAdapter {

    /**
     * These are the rows currently shown. The field is replaced on each filter publish, so a
     * position always indexes the latest result.
     */
    ArrayList<Task> TaskList;
    // Unfiltered list the filter searches in
    ArrayList<Task> MainTaskList;

    private Context context;
    /**
     * Fixed at construction. When it is false, the patient label is hidden in every row this
     * adapter draws.
     */
    boolean FromOnCustomer;

    public MainTaskAdapter(Context context, ArrayList<Task> TaskList, boolean FromOnCustomer) {
        super(context, R.layout.row_maintask, TaskList);
        this.context = context;
        this.TaskList = TaskList;
        // Both fields point at one list object until the first filter result is published.
        this.MainTaskList = TaskList;
        this.FromOnCustomer = FromOnCustomer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_maintask, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblRowMainTaskActionDate = convertView.findViewById(R.id.lblRowMainTaskActionDate);
        holder.lblRowMainTaskTaskType = convertView.findViewById(R.id.lblRowMainTaskTaskType);
        holder.lblRowMainTaskPatient = convertView.findViewById(R.id.lblRowMainTaskPatient);
        holder.lblRowMainTaskVaccinePack = convertView.findViewById(R.id.lblRowMainTaskVaccinePack);

        holder.lblRowMainTaskActionDate.setText(TaskList.get(position).getStartDate());
        holder.lblRowMainTaskTaskType.setText(TaskList.get(position).getTaskType());
        // The flag is the same for every row, so a label hidden here never has to be made visible
        // again when the view is reused.
        if (!FromOnCustomer) {
            holder.lblRowMainTaskPatient.setVisibility(View.GONE);
        } else {
            holder.lblRowMainTaskPatient.setText(TaskList.get(position).getPatient());
        }
        holder.lblRowMainTaskVaccinePack.setText(TaskList.get(position).getVaccinePack());

        return convertView;
    }

    @Override
    public int getCount() {
        // This follows TaskList, so after filtering the list shows only the matching count.
        return TaskList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public Task getItem(int position) {
        return TaskList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<Task> results = new ArrayList<Task>();

                if (constraint != null) {
                    // Lowercasing both sides makes the test case-insensitive, so the constraint
                    // "VAC" becomes "vac" and matches a vaccine pack "Vaccine A". An empty
                    // constraint matches every task, because every string contains the empty
                    // string.
                    String filterPattern = constraint.toString().toLowerCase();
                    for (Task taskItem : MainTaskList) {
                        // A task is kept once any field contains the pattern. Only the patient is
                        // null-checked, and a null patient simply fails that one test.
                        if (taskItem.getStartDate().toLowerCase().contains(filterPattern) || taskItem.getTaskType().toLowerCase().contains(filterPattern) || (taskItem.getPatient() != null && taskItem.getPatient().toLowerCase().contains(filterPattern)) || taskItem.getVaccinePack().toLowerCase().contains(filterPattern)) {
                            results.add(taskItem);
                        }
                    }

                    oReturn.values = results;
                    oReturn.count = results.size();
                } else {
                    // A null constraint shows every row again.
                    oReturn.values = MainTaskList;
                    oReturn.count = MainTaskList.size();
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. The cast holds because performFiltering stores an
                // ArrayList<Task> in values on both branches.
                TaskList = (ArrayList<Task>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder {
        TextView lblRowMainTaskActionDate;
        TextView lblRowMainTaskTaskType;
        TextView lblRowMainTaskPatient;
        TextView lblRowMainTaskVaccinePack;
    }
}
