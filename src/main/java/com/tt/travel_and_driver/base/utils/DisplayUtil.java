/*
 * Converts sp to pixels by scaled density and rounds: 14sp at 1.5 gives 21.5, which casts to 21.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;

public class DisplayUtil {
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
