/* Stand-in for AMap's navigation SDK (com.amap.api.navi): the overview button, a plain view here. */
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OverviewButtonView extends View {
    public OverviewButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
