/*
 * Builds the label lists for a day, hour and minute picker. Later days get all 24 hours with
 * ten-minute steps. Today gets only the times from the next ten-minute mark on. Each hour list has
 * a matching minute list, where entry i holds the minutes for hour i.
 */
package com.tt.travel_and_driver.base.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The day, hour and minute columns of the trip-time picker. Today starts at the next whole ten
 * minutes.
 */
public class TimePickUtils {
    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int currentMin() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static String getPickDataDayStr(String format, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        // Formats the current time shifted by dayOffset days. Offset 1 gives tomorrow in the given
        // pattern.
        return new SimpleDateFormat(format, Locale.CHINA).format(c.getTime());
    }

    /**
     * Minutes are picked in steps of ten; this is the first step still to come today.
     */
    private static int firstMinuteToday() {
        // Returns minutes since midnight of the next ten-minute mark. At 14:37 this is 14*60 + 40
        // = 880. At 14:50 it is 900, which is 15:00. From 23:50 on it reaches 1440, so today's
        // lists come out empty.
        return currentHour() * 60 + (currentMin() / 10 + 1) * 10;
    }

    public static List<String> getTodayHourData() {
        List<String> hours = new ArrayList<>();
        // Starts at the hour that holds that mark: 880 gives 14点 through 23点.
        for (int h = firstMinuteToday() / 60; h < 24; h++) {
            hours.add(hour(h));
        }
        return hours;
    }

    public static List<String> getHourData() {
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hours.add(hour(h));
        }
        return hours;
    }

    public static List<List<String>> getTodayHourMinDataT() {
        List<List<String>> minutes = new ArrayList<>();
        int first = firstMinuteToday();
        for (int h = first / 60; h < 24; h++) {
            // Only the first hour is cut short. With 880, 14点 gets 40分 and 50分, and each later
            // hour gets all six steps.
            minutes.add(minutes(h == first / 60 ? first % 60 : 0));
        }
        return minutes;
    }

    public static List<List<String>> getHourMinData() {
        List<List<String>> minutes = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            minutes.add(minutes(0));
        }
        return minutes;
    }

    private static String hour(int h) {
        return String.format(Locale.CHINA, "%02d点", h);
    }

    private static List<String> minutes(int from) {
        List<String> list = new ArrayList<>();
        // Counts up in steps of ten from 'from'. A start of 0 gives 00分 to 50分, six entries; a
        // start of 40 gives two.
        for (int m = from; m < 60; m += 10) {
            list.add(String.format(Locale.CHINA, "%02d分", m));
        }
        return list;
    }
}
