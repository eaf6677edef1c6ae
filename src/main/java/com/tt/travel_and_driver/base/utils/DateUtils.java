package com.tt.travel_and_driver.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getDateTime(long millis) {
        return getDateTime(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The time of the last log upload, stored as text under "LogData"; 0 when there is none.
     */
    public static long getSPULogData() {
        try {
            return Long.parseLong(SPUtils.getString("LogData", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "今天", "昨天" or the date, for the day that holds millis.
     */
    public static String getLogData(long millis) {
        int days = daysFromToday(millis);
        if (days == 0) {
            return "今天";
        }
        return days == -1 ? "昨天" : getDateTime(millis, "yyyy-MM-dd");
    }

    /**
     * The day word of a booking: "今天", "明天", or the month and day.
     */
    public static String getTodayOrTomorrow(long millis) {
        int days = daysFromToday(millis);
        if (days == 0) {
            return "今天";
        }
        return days == 1 ? "明天" : getDateTime(millis, "M月d日");
    }

    private static int daysFromToday(long millis) {
        Calendar day = startOfDay(millis);
        Calendar today = startOfDay(System.currentTimeMillis());
        int days = 0;
        while (day.before(today)) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days--;
        }
        while (day.after(today)) {
            day.add(Calendar.DAY_OF_MONTH, -1);
            days++;
        }
        return days;
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
