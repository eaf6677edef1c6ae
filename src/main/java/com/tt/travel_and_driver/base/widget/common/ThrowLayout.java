/*
 * A status overlay that shows a spinner while loading, or a fixed message for empty, network-error
 * and other error states, and otherwise hides itself. Callers switch states through setEmptyStatus
 * with the int constants. A tap anywhere on the visible layout, in any state, calls the retry
 * listener.
 */
package com.tt.travel_and_driver.base.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The page laid over a screen's content while it loads, when it is empty, or after an error; a
 * tap on an error or empty page retries.
 */
public class ThrowLayout extends FrameLayout {
    /**
     * State codes for setEmptyStatus. Any code other than HIDE, LOADING, EMPTY and NET_ERROR shows
     * the system-error text.
     */
    public static final int HIDE = 1001;
    public static final int LOADING = 1002;
    public static final int NET_ERROR = 1003;
    public static final int EMPTY = 1004;
    public static final int SYS_ERROR = 1005;

    private final ProgressBar progressBar;
    private final TextView messageTv;
    private OnRetryListener retryListener;

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F5);
        progressBar = new ProgressBar(context);
        messageTv = new TextView(context);
        messageTv.setTextColor(0xFF666666);
        // Both children are centred on top of each other, and each state shows one of them.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
        // Starts hidden, so the screen's own content shows until a state is set.
        hide();
    }

    public void setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void setEmptyStatus(int status) {
        if (status == HIDE) {
            hide();
            return;
        }
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(status == LOADING ? View.VISIBLE : View.GONE);
        messageTv.setVisibility(status == LOADING ? View.GONE : View.VISIBLE);
        // SYS_ERROR and any unknown code get the system-error message. Under LOADING the text is
        // still set, but its view is hidden.
        messageTv.setText(status == EMPTY ? "暂无数据,点击重试" : status == NET_ERROR ? "网络异常,点击重试" : "系统异常,点击重试");
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setProgressCreator(CustomerProgressCreator creator) {
        // A null creator leaves the built-in spinner in place.
        if (creator != null) {
            removeView(progressBar);
            addView(creator.createProgress(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public interface CustomerProgressCreator {
        View createProgress(Context context);
    }
}
