/*
 * Shows grouped result rows (question, answer, total, percent) under section headers for a
 * sectioned list view. Each section is a title paired with its rows, and list positions run
 * through the sections in order. getCount, getItem, getSectionForPosition and
 * getPositionForSection all map between a flat position and a section by walking the sections and
 * adding up their sizes. Header binding and the pinned header both read the title from getSections
 * at the section found for a position.
 */
package com.zallelia.evetproivet.Adapter;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelia.evetproivet.AmazingListView.AmazingAdapter;
import com.zallelia.evetproivet.AmazingListView.ColorUtility;
import com.zallelia.evetproivet.AmazingListView.ModelRowItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;
import java.util.List;

public class SectionComposerAdapter extends AmazingAdapter {

    /**
     * Each pair holds a section title and that section's rows. Section order sets position order.
     */
    List<Pair<String, List<ModelRowItem>>> all = new ArrayList<>();
    ColorUtility colorUtility;
    Activity subjectActivity;

    public SectionComposerAdapter(List<Pair<String, List<ModelRowItem>>> all, Activity subjectActivity) {
        this.all = all;
        this.subjectActivity = subjectActivity;
        colorUtility = new ColorUtility(subjectActivity);
    }

    @Override
    public int getCount() {
        int res = 0;
        for (int i = 0; i < all.size(); i++) {
            res += all.get(i).second.size();
        }
        return res;
    }

    @Override
    public ModelRowItem getItem(int position) {
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (position >= c && position < c + all.get(i).second.size()) {
                return all.get(i).second.get(position - c);
            }
            c += all.get(i).second.size();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void onNextPageRequested(int page) {
    }

    @Override
    protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
        if (displaySectionHeader) {
            if (view != null) {
                view.findViewById(R.id.header_title).setVisibility(View.VISIBLE);
                TextView lSectionTitle = ((TextView) view
                        .findViewById(R.id.header_title));
                lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
            }
        } else {
            view.findViewById(R.id.header_title).setVisibility(View.GONE);
        }
    }

    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {
        View res = convertView;
        ViewHolder holder;
        if (convertView == null) {
            res = subjectActivity.getLayoutInflater().inflate(R.layout.row_survey_detail_result, null);

            holder = new ViewHolder();
            holder.question = res.findViewById(R.id.questionTextView);
            holder.answer = res.findViewById(R.id.answerTextView);
            holder.total = res.findViewById(R.id.totalTextView);
            holder.percent = res.findViewById(R.id.percentTextView);

            res.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // getAmazingView expects a position below getCount, since getItem returns null otherwise.
        ModelRowItem item = getItem(position);
        holder.question.setText(item.question);
        holder.answer.setText(item.answer);
        holder.total.setText(item.total);
        holder.percent.setText(item.percent);

        return res;
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        // The pinned header view must be a TextView for this cast to work.
        TextView lSectionHeader = (TextView) v;
        lSectionHeader.setText(getSections()[getSectionForPosition(position)]);
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0) section = 0;
        if (section >= all.size()) section = all.size() - 1;
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (section == i) {
                return c;
            }
            c += all.get(i).second.size();
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (position >= c && position < c + all.get(i).second.size()) {
                return i;
            }
            c += all.get(i).second.size();
        }
        return -1;
    }

    @Override
    public String[] getSections() {
        String[] res = new String[all.size()];
        for (int i = 0; i < all.size(); i++) {
            res[i] = all.get(i).first;
        }
        return res;
    }

    public static class ViewHolder {
        public TextView question, answer, total, percent;
    }
}
