/* Stand-in for SlideView (ng.max.slideview), which is not served: a slide-to-confirm control.
 * Dragging the thumb past most of the width, or tapping it (as accessibility does), completes the
 * slide. */
package ng.max.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

public class SlideView extends TextView {
    private OnSlideCompleteListener listener;
    private float downX;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> complete());
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() * 0.8f) {
            complete();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void complete() {
        if (isEnabled() && listener != null) {
            listener.onSlideComplete(this);
        }
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);
    }
}
