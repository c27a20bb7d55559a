/*
 * Binds rows of active animals, each showing the name, customer name, chip number and customer
 * GSM, and narrows them by search text. getView, getCount and getItem read ActiveAnimalList. The
 * filter searches MainActiveAnimalList on a worker thread, and publishResults swaps the result
 * into ActiveAnimalList before notifying. The constructor sets both fields to the caller's list,
 * so items appended to it appear in the unfiltered view after a notify. A filtered view keeps its
 * own result list until the next filter run.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.ActiveAnimal;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

/**
 * Filterable row adapter for active animals. ActiveAnimalList is the shown list and is public.
 * MainActiveAnimalList keeps every animal for filtering.
 */
public class MainActiveAnimalListAdapter extends ArrayAdapter implements Filterable {

    private Context context;
    /**
     * After a filter this is a separate list from MainActiveAnimalList; after a null constraint it
     * is the same list again.
     */
    public ArrayList<ActiveAnimal> ActiveAnimalList;
    /**
     * Never reassigned after construction, so every filter run searches all animals held so far.
     */
    private ArrayList<ActiveAnimal> MainActiveAnimalList;

    /**
     * The list passed in is kept, not copied: later pages are appended to it and only notified.
     */
    public MainActiveAnimalListAdapter(Context context, ArrayList<ActiveAnimal> ActiveAnimalList) {
        super(context, R.layout.row_mainactiveanimal, ActiveAnimalList);
        this.context = context;
        this.ActiveAnimalList = ActiveAnimalList;
        this.MainActiveAnimalList = ActiveAnimalList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Views are looked up once, when a row is inflated, and kept in the holder; a recycled row
        // only gets new text.
        if(convertView == null)
        {
            LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_mainactiveanimal, null);

            holder = new ViewHolder();
            holder.lblRowMainActiveAnimalName = convertView.findViewById(R.id.lblRowMainActiveAnimalName);
            holder.lblRowMainActiveAnimalCustomer = convertView.findViewById(R.id.lblRowMainActiveAnimalCustomer);
            holder.lblRowMainActiveAnimalChipNr = convertView.findViewById(R.id.lblRowMainActiveAnimalChipNr);
            holder.lblRowMainActiveAnimalGsm = convertView.findViewById(R.id.lblRowMainActiveAnimalGsm);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The position indexes the shown list, the same list getCount and getItem use, so row and
        // item always match.
        ActiveAnimal animal = ActiveAnimalList.get(position);
        holder.lblRowMainActiveAnimalName.setText(animal.getName());
        holder.lblRowMainActiveAnimalCustomer.setText(animal.getCustomerName());
        holder.lblRowMainActiveAnimalChipNr.setText(animal.getChipNr());
        holder.lblRowMainActiveAnimalGsm.setText(animal.getCustomerGsm());

        return convertView;
    }

    /**
     * Overridden because filtering swaps ActiveAnimalList but not the list held by the ArrayAdapter.
     */
    @Override
    public int getCount() {
        return ActiveAnimalList.size();
    }

    // Read from the shown list, so a position is the same row as in getView.
    @Override
    public ActiveAnimal getItem(int position) {
        return ActiveAnimalList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores an
                // ArrayList<ActiveAnimal> in values.
                ActiveAnimalList = (ArrayList<ActiveAnimal>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<ActiveAnimal> FilteredActiveAnimal = new ArrayList<ActiveAnimal>();

                if (constraint != null) {
                    // Example: "MA" becomes "ma" and matches an animal named "Max" through its
                    // lower-cased name.
                    String lowerConstraintValue = constraint.toString().toLowerCase();

                    // Case-insensitive substring match over name, customer, chip nr and gsm; a
                    // missing value matches nothing.
                    for (ActiveAnimal item : MainActiveAnimalList) {
                        if (contains(item.getName(), lowerConstraintValue) ||
                                contains(item.getCustomerName(), lowerConstraintValue) ||
                                contains(item.getChipNr(), lowerConstraintValue) ||
                                contains(item.getCustomerGsm(), lowerConstraintValue))
                            FilteredActiveAnimal.add(item);
                    }
                    results.values = FilteredActiveAnimal;
                    results.count = FilteredActiveAnimal.size();
                } else {
                    // A null constraint shows every row again.
                    results.values = MainActiveAnimalList;
                    results.count = MainActiveAnimalList.size();
                }

                return results;
            }
        };
    }

    /**
     * Only value is lower-cased here, so the constraint must already be lower case. A null value
     * never matches, and an empty constraint matches any non-null value.
     */
    private static boolean contains(String value, String lowerConstraintValue) {
        return value != null && value.toLowerCase().contains(lowerConstraintValue);
    }

    /**
     * Holds one row's four labels and is kept as the row view's tag so recycled rows skip the
     * lookups.
     */
    static class ViewHolder
    {
        TextView lblRowMainActiveAnimalName,lblRowMainActiveAnimalCustomer,lblRowMainActiveAnimalChipNr,lblRowMainActiveAnimalGsm;
    }
}
