/*
 * Each short and long helper reaches show(), which drops null or empty text and posts the toast to
 * the main looper, so worker threads can toast. The application context is used, so a toast never
 * holds a screen.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tt.travel_and_driver.base.MyApplication;

/**
 * Toasts from any thread; without a Context the application's is used.
 */
public class CToast {
    public static void showShort(CharSequence msg) {
        showShort(MyApplication.getInstance(), msg);
    }

    public static void showLong(CharSequence msg) {
        showLong(MyApplication.getInstance(), msg);
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final CharSequence msg, final int duration) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        // The toast is made on the main thread when the post runs, since a toast needs a looper
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), msg, duration).show());
    }
}
