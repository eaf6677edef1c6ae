package com.tt.travel_and_driver.base.widget.immersion;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {
    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour, 255 is black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }
}
