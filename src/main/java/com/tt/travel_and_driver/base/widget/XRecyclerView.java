/*
 * Wraps any adapter with a header row and a footer row, which serve as the refresh and load-more
 * indicators, and starts loads from gestures. A downward drag of more than 150 px at the top calls
 * onRefresh. Scrolling down to the last position under a LinearLayoutManager calls onLoadMore.
 * Flags block repeat loads until refreshComplete or loadMoreComplete clears them.
 */
package com.tt.travel_and_driver.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with pull-to-refresh and load-more. The adapter is wrapped with a refresh header at
 * position 0 and a load-more footer at the end, so a row's layout position is its data index
 * plus one.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * View types of the header and footer rows. An inner adapter must not use these values, or its
     * rows would be created as the header or footer.
     */
    private static final int HEADER = -101;
    private static final int FOOTER = -102;
    private static final int PULL_DISTANCE = 150;
    private LoadingListener loadingListener;
    private final TextView header;
    private final TextView footer;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Y of the current press, or -1 when no press is being tracked.
     */
    private float downY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context, "正在刷新...");
        footer = label(context, "正在加载...");
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LayoutManager lm = getLayoutManager();
                // Only downward scrolls count. The last wrapped position is the footer, so
                // reaching it means the last data row is in view. Other layout managers never
                // trigger load-more here.
                if (dy > 0 && lm instanceof LinearLayoutManager && getAdapter() != null
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        // Full width, so the centred label sits across the whole row.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Asks the listener for the first page again, as a pull from the top does.
     */
    public void refresh() {
        // Ignored while a refresh is running. The header stays visible until refreshComplete.
        if (!refreshing && loadingListener != null) {
            refreshing = true;
            header.setVisibility(VISIBLE);
            loadingListener.onRefresh();
        }
    }

    public void loadMore() {
        // A running refresh blocks load-more, but a running load-more does not block refresh.
        if (!refreshing && !loadingMore && loadingListener != null) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // Needs a press seen by this view, a drag of more than 150 px downward, and a list
            // that cannot scroll further up.
            if (downY >= 0 && e.getY() - downY > PULL_DISTANCE && !canScrollVertically(-1)) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each adapter passed in is wrapped, so getAdapter() returns the wrapper, whose positions
        // include the header. Passing null clears the adapter.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Any change in the inner adapter becomes a full refresh of the wrapper, because
            // wrapper positions are inner positions plus one. Insert and remove animations are
            // therefore not played.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return HEADER;
            }
            // With 3 data rows the count is 5. Position 0 is the header, 4 is the footer, and 1 to
            // 3 ask the inner adapter about rows 0 to 2.
            return position == getItemCount() - 1 ? FOOTER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == HEADER || viewType == FOOTER) {
                View view = viewType == HEADER ? header : footer;
                // The header and footer are single view instances. One still attached to an
                // earlier holder's parent is detached first, so a view never has two parents.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The header and footer need no binding. Data rows are bound with their index shifted
            // back by one.
            if (position > 0 && position < getItemCount() - 1) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // The two extra rows are counted even when the inner list is empty, which leaves
            // positions 0 and 1.
            return inner.getItemCount() + 2;
        }
    }

    /**
     * Implemented by the owner, which must call refreshComplete or loadMoreComplete when its load
     * ends; until then further loads of that kind stay blocked.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
