package com.zallelia.evetproivet.AmazingListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose AmazingAdapter keeps the current section's title pinned at the top; the next
 * section's first row pushes it up.
 */
public class AmazingListView extends ListView {

    View HeaderView;
    boolean HeaderViewVisible;

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        HeaderView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (HeaderView != null)
            measureChild(HeaderView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (HeaderView != null)
            HeaderView.layout(0, 0, HeaderView.getMeasuredWidth(), HeaderView.getMeasuredHeight());
    }

    /**
     * Asks the adapter where the header stands for the first visible row and binds it there.
     */
    private void configureHeaderView(int position) {
        HeaderViewVisible = false;
        if (HeaderView == null || !(getAdapter() instanceof AmazingAdapter))
            return;
        AmazingAdapter adapter = (AmazingAdapter) getAdapter();
        int state = adapter.getPinnedHeaderState(position);
        if (state == AmazingAdapter.PINNED_HEADER_GONE)
            return;

        int y = 0;
        View firstView = getChildAt(0);
        // The first row's bottom edge pushes the header up once it passes the header's height.
        if (state == AmazingAdapter.PINNED_HEADER_PUSHED_UP && firstView != null && firstView.getBottom() < HeaderView.getHeight())
            y = firstView.getBottom() - HeaderView.getHeight();
        adapter.configurePinnedHeader(HeaderView, position, 255);
        if (HeaderView.getTop() != y)
            HeaderView.layout(0, y, HeaderView.getMeasuredWidth(), y + HeaderView.getMeasuredHeight());
        HeaderViewVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        configureHeaderView(getFirstVisiblePosition());
        if (HeaderViewVisible)
            drawChild(canvas, HeaderView, getDrawingTime());
    }
}
