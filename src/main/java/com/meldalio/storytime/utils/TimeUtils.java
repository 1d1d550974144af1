package com.meldalio.storytime.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";
    private static final int MILLISECONDS_IN_ONE_SECOND = 1000;
    private static final int SECONDS_IN_MIN = 60;

    /**
     * Only minutes and seconds are shown, so 3725 seconds gives "02:05" and whole hours are lost.
     * Date applies the default time zone, which can shift minutes in half-hour zones.
     */
    public static String formatSecondsToHoursMinutesAndSeconds(long secondsValue) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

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
