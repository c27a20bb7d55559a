package com.zallelia.evetproivet.AmazingListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Base of the sectioned adapters shown in an AmazingListView. A subclass builds its rows in
 * getAmazingView; getView then lets it show or hide the row's section title, which shows only on
 * the first row of each section.
 */
public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {

    //region Pinned header states
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;
    //endregion

    /**
     * No page is ever requested: nothing tells this adapter that more pages exist.
     */
    protected abstract void onNextPageRequested(int page);

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /**
     * Gone with no rows, pushed up on the last row of a section (the next section's title is
     * coming), otherwise visible. The last section's start is clamped to itself, so it never
     * pushes.
     */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0)
            return PINNED_HEADER_GONE;
        int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (position == nextSectionPosition - 1)
            return PINNED_HEADER_PUSHED_UP;
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View res = getAmazingView(position, convertView, parent);
        bindSectionHeader(res, position, position == getPositionForSection(getSectionForPosition(position)));
        return res;
    }
}
