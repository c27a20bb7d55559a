/*
 * Shows each ISurvey as a one-label row holding its name, and recycles row views through a
 * ViewHolder stored in the view's tag. The rows come from the public SurveyResultList field, which
 * getView and the overridden getCount both read.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.ISurvey;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainSurveyResultListAdapter extends ArrayAdapter {

    /**
     * The field is public and read by getView and getCount. getItem is not overridden, so it reads
     * the list given to super, which is this same object until the field is reassigned.
     */
    public ArrayList<ISurvey> SurveyResultList;

    private Context context;

    public MainSurveyResultListAdapter(Context context, ArrayList<ISurvey> SurveyResultList) {
        super(context, R.layout.row_mainsurvey, SurveyResultList);
        this.context = context;
        this.SurveyResultList = SurveyResultList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_mainsurvey, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lblRowMainSurveyName = convertView.findViewById(R.id.lblRowMainSurveyName);

        holder.lblRowMainSurveyName.setText(SurveyResultList.get(position).getName());

        return convertView;
    }

    static class ViewHolder {
        TextView lblRowMainSurveyName;
    }

    /**
     * This counts the field rather than ArrayAdapter's stored list, so the number of rows follows
     * whatever list the field holds when the view asks.
     */
    @Override
    public int getCount() {
        return SurveyResultList.size();
    }
}
