/* Stand-in for AMap's navigation SDK (com.amap.api.navi): the map view, which needs a native
 * renderer, is a plain view here that keeps its options and listener. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.view.OverviewButtonView;

public class AMapNaviView extends View {
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDE8D0);
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions viewOptions) {
        this.viewOptions = viewOptions;
        setKeepScreenOn(viewOptions.isScreenAlwaysBright());
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setLazyOverviewButtonView(OverviewButtonView view) {
    }

    /**
     * Only a listener set before onCreate gets onNaviViewLoaded, which is posted at once here
     * rather than after a real map has loaded.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (listener != null) {
            post(listener::onNaviViewLoaded);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        listener = null;
    }
}
