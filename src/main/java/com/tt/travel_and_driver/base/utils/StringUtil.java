package com.tt.travel_and_driver.base.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when the view shows no text (a hint does not count).
     */
    public static boolean isEmpty(TextView textView) {
        return isEmpty(textView.getText().toString());
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
