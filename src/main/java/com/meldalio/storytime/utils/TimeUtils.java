package com.meldalio.storytime.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";
    private static final int MILLISECONDS_IN_ONE_SECOND = 1000;
    private static final int SECONDS_IN_MIN = 60;

    /**
     * Minutes and seconds, with the hours in front from one hour on: 3725 seconds give "01:02:05".
     * The duration is formatted in UTC, so no time zone shifts it.
     */
    public static String formatSecondsToHoursMinutesAndSeconds(long secondsValue) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(secondsValue < 3600 ? "mm:ss" : "HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(new Date(secondsValue * MILLISECONDS_IN_ONE_SECOND));
    }

    public static String formatLongToDateStr(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * The minutes are not capped at 59, so 3725 gives "62:05".
     */
    public static String secondsToMinutesSeconds(int seconds) {
        int min = seconds / SECONDS_IN_MIN;
        int sec = seconds % SECONDS_IN_MIN;
        // Locale.getDefault may print non-ASCII digits in some locales.
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }
}
