/*
 * Binds Patient rows that show name, protocol number, type and a status label colored by state.
 * The list given to the constructor is both the superclass's list and the one getView reads, so
 * counts and positions agree. There is no search here.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.Patient;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainPatientListAdapter extends ArrayAdapter{

    private Context context;
    /**
     * Same list object the superclass counts from, read by getView by position.
     */
    private ArrayList<Patient> PatientList;

    public MainPatientListAdapter(Context context, ArrayList<Patient> values){
        super(context, R.layout.row_mainpatient, values);
        this.context = context;
        this.PatientList=values;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflate once per new row and keep the holder as its tag; a recycled row returns its
        // holder.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.row_mainpatient, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
            // Labels are looked up on every bind, so the holder fits whichever view is passed in.
            holder.lblRowMainPatientName = view.findViewById(R.id.lblRowMainPatientName);
            holder.lblRowMainPatientProtocolNr = view.findViewById(R.id.lblRowMainPatientProtocolNr);
            holder.lblRowMainPatientType = view.findViewById(R.id.lblRowMainPatientType);
            holder.lblRowMainPatientStatus = view.findViewById(R.id.lblRowMainPatientStatus);

            holder.lblRowMainPatientName.setText(PatientList.get(position).getName());
            holder.lblRowMainPatientProtocolNr.setText(PatientList.get(position).getProtocolNr());
            holder.lblRowMainPatientType.setText(PatientList.get(position).getType());
            // Status 1 is active and 2 is passive. Every other value, including 0 or a negative
            // one, is shown as dead. Passive and dead both turn the label red; active sets it back
            // to black, as a recycled row may be red.
            if(PatientList.get(position).getStatus()== 1){
                holder.lblRowMainPatientStatus.setText(R.string.active);
                holder.lblRowMainPatientStatus.setTextColor(Color.parseColor("#000000"));
            }else if(PatientList.get(position).getStatus()== 2){
                holder.lblRowMainPatientStatus.setText(R.string.passive);
                holder.lblRowMainPatientStatus.setTextColor(Color.parseColor("#FF0000"));
            }else{
                holder.lblRowMainPatientStatus.setText(R.string.dead);
                holder.lblRowMainPatientStatus.setTextColor(Color.parseColor("#FF0000"));
            }
        return view;
    }

    /**
     * Holds the four labels of one patient row; getView refills them on every bind.
     */
    static class ViewHolder {

        TextView lblRowMainPatientName;
        TextView lblRowMainPatientProtocolNr;
        TextView lblRowMainPatientType;
        TextView lblRowMainPatientStatus;

    }
}
