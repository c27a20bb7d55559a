/*
 * Binds LabRequestItem rows, one per test, showing test group, test, lab value, result, min and
 * max value and unit. getView fills each row and passes the result label to bindResult, which
 * turns a result code into display text and a color. There is no filter here, so the superclass
 * counts rows from the same list that getView reads.
 */
package com.zallelia.evetproivet.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.evetproivet.Entity.LabRequestItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class MainLabHistoryDetailAdapter extends ArrayAdapter {
    private Context context;

    /**
     * Same list object handed to the superclass, so the inherited count and getView's positions
     * agree.
     */
    ArrayList<LabRequestItem> LabHistoryDetail;

    public MainLabHistoryDetailAdapter(Context context, ArrayList<LabRequestItem> values){
        super(context, R.layout.row_mainlabhistorydetail, values);
        this.context = context;
        this.LabHistoryDetail=values;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Inflate a row only when no recycled view is offered; otherwise reuse the holder stored
        // in its tag.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.row_mainlabhistorydetail, null);
            holder = new ViewHolder();
            view.setTag(holder);

        } else {
            holder = (ViewHolder)view.getTag();
        }

        String result;

            // Labels are looked up on every bind, so the holder matches the view passed in.
            holder.lblRowMainLabHistoryDetailTestGroup = view.findViewById(R.id.lblRowMainLabHistoryDetailTestGroup);
            holder.lblRowMainLabHistoryDetailTest = view.findViewById(R.id.lblRowMainLabHistoryDetailTest);
            holder.lblRowMainLabHistoryDetailLabValue = view.findViewById(R.id.lblRowMainLabHistoryDetailLabValue);
            holder.lblRowMainLabHistoryDetailResult = view.findViewById(R.id.lblRowMainLabHistoryDetailResult);
            holder.lblRowMainLabHistoryDetailMinValue = view.findViewById(R.id.lblRowMainLabHistoryDetailMinValue);
            holder.lblRowMainLabHistoryDetailMaxValue = view.findViewById(R.id.lblRowMainLabHistoryDetailMaxValue);
            holder.lblRowMainLabHistoryDetailUnit = view.findViewById(R.id.lblRowMainLabHistoryDetailUnit);

            holder.lblRowMainLabHistoryDetailTestGroup.setText(LabHistoryDetail.get(position).getTestGroup());
            holder.lblRowMainLabHistoryDetailTest.setText(LabHistoryDetail.get(position).getTest());
            holder.lblRowMainLabHistoryDetailLabValue.setText(LabHistoryDetail.get(position).getLabValue());
            // getResult must not be null, since bindResult calls equals on it.
            result = LabHistoryDetail.get(position).getResult();
            bindResult(holder.lblRowMainLabHistoryDetailResult, result);
            holder.lblRowMainLabHistoryDetailMinValue.setText(LabHistoryDetail.get(position).getMinValue());
            holder.lblRowMainLabHistoryDetailMaxValue.setText(LabHistoryDetail.get(position).getMaxValue());
            holder.lblRowMainLabHistoryDetailUnit.setText(LabHistoryDetail.get(position).getUnit());


        return view;
    }

    /**
     * Shared with LabHistoryDetailSectionComposerAdapter, which binds the same row.
     */
    static void bindResult(TextView lblRowMainLabHistoryDetailResult, String result) {
        // Text and color are chosen in two separate steps. "(+)" and "(-)" become the positive and
        // negative strings, and any other value is shown as it is.
        if(result.equals("(+)")){
            lblRowMainLabHistoryDetailResult.setText(R.string.positive);
        }else if(result.equals("(-)")){
            lblRowMainLabHistoryDetailResult.setText(R.string.negative);
        }else{
            lblRowMainLabHistoryDetailResult.setText(result);
        }

        // Only "H" and "L" get a highlight color, and the text itself stays H or L. Every other
        // result, "(+)" included, is set to black, so a recycled row loses an earlier highlight.
        if(result.equals("H")){
            lblRowMainLabHistoryDetailResult.setTextColor(Color.parseColor("#55BADF"));
        }else if(result.equals("L")){
            lblRowMainLabHistoryDetailResult.setTextColor(Color.parseColor("#FF7676"));
        }else {
            lblRowMainLabHistoryDetailResult.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Holds the seven labels of one detail row; getView refills them on each bind.
     */
    static class ViewHolder {

        TextView lblRowMainLabHistoryDetailTestGroup;
        TextView lblRowMainLabHistoryDetailTest;
        TextView lblRowMainLabHistoryDetailLabValue;
        TextView lblRowMainLabHistoryDetailResult;
        TextView lblRowMainLabHistoryDetailMinValue;
        TextView lblRowMainLabHistoryDetailMaxValue;
        TextView lblRowMainLabHistoryDetailUnit;
    }
}
