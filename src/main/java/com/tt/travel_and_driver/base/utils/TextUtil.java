/*
 * Colours each occurrence of a keyword inside a text, then puts the styled text into a TextView.
 */
package com.tt.travel_and_driver.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextUtil {
    /**
     * Shows text with each place where key stands in the given colour.
     */
    public static void setHighLight(TextView textView, String key, String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // A blank key, meaning null or whitespace only, colours nothing. A null text is shown as
        // empty.
        if (!StringUtil.isEmpty(key) && text != null) {
            // The search resumes after each match, so matches never overlap. Key "aa" in "aaaa"
            // colours 0–2 and 2–4.
            for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
