package com.zallelia.evetproivet.Adapter;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelia.evetproivet.AmazingListView.ModelRowItem;
import com.zallelia.evetproivet.R;

import java.util.List;

/**
 * One lab request's items in sections by test group. Sections, pinned header and section titles
 * work as in SectionComposerAdapter; only the row differs, bound as MainLabHistoryDetailAdapter
 * binds it. The group shows in the section title, so the row's own test group line is hidden.
 */
public class LabHistoryDetailSectionComposerAdapter extends SectionComposerAdapter {

    public LabHistoryDetailSectionComposerAdapter(List<Pair<String, List<ModelRowItem>>> all, Activity subjectActivity) {
        super(all, subjectActivity);
    }

    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {
        View res = convertView;
        if (res == null)
            res = subjectActivity.getLayoutInflater().inflate(R.layout.row_mainlabhistorydetail, null);

        ModelRowItem item = getItem(position);
        res.findViewById(R.id.lblRowMainLabHistoryDetailTestGroup).setVisibility(View.GONE);
        ((TextView) res.findViewById(R.id.lblRowMainLabHistoryDetailTest)).setText(item.Test);
        ((TextView) res.findViewById(R.id.lblRowMainLabHistoryDetailLabValue)).setText(item.LabValue);
        MainLabHistoryDetailAdapter.bindResult(res.findViewById(R.id.lblRowMainLabHistoryDetailResult), item.Result);
        ((TextView) res.findViewById(R.id.lblRowMainLabHistoryDetailMinValue)).setText(item.MinValue);
        ((TextView) res.findViewById(R.id.lblRowMainLabHistoryDetailMaxValue)).setText(item.MaxValue);
        ((TextView) res.findViewById(R.id.lblRowMainLabHistoryDetailUnit)).setText(item.Unit);
        return res;
    }
}
