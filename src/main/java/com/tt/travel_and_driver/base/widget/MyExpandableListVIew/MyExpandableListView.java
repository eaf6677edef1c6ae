/*
 * Adds pull-to-refresh and load-at-bottom to ExpandableListView. Each is shown by a text row that
 * stays hidden until it is active. A downward drag of more than 150 px, released while the list is
 * at its top, calls onRefresh. Coming to rest on the last row calls onLoadMore. The refreshing and
 * loadingMore flags block repeat calls until the owner calls stopRefresh or stopLoadMore.
 */
package com.tt.travel_and_driver.base.widget.MyExpandableListVIew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * An expandable list with pull-to-refresh at the top and load-more at the bottom.
 */
public class MyExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Pixels of downward finger travel, between press and release, needed to start a refresh.
     */
    private static final int PULL_DISTANCE = 150;
    private IXExpandableListViewListener listener;
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private final TextView header;
    private final TextView footer;
    /**
     * Y of the current press, or -1 when no press is being tracked.
     */
    private float downY = -1;

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context, "正在刷新...");
        footer = label(context, "正在加载...");
        // Added as non-selectable rows with no data. Both stay GONE until a load starts.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setVisibility(GONE);
        return view;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setXListViewListener(IXExpandableListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Can also be called from code. The header stays visible until stopRefresh.
     */
    public void refresh() {
        if (pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            header.setVisibility(VISIBLE);
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Needs a press seen by this view, a drag of more than 150 px downward, and a list
            // that cannot scroll further up.
            if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE && !canScrollVertically(-1)) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops on the last row. canScrollVertically(-1) keeps a list that
        // fits on one screen from loading on every stop. A running refresh also blocks it.
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loadingMore && !refreshing && listener != null
                && getLastVisiblePosition() >= getCount() - 1 && canScrollVertically(-1)) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Implemented by the owner. Each load must be ended with its matching stop call before another
     * of the same kind can start.
     */
    public interface IXExpandableListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
