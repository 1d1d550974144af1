/*
 * Checks that seconds are shown as mm:ss under an hour and as hh:mm:ss from an hour up, with no
 * shift from a half-hour default time zone.
 */
package com.meldalio.storytime.utils;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The durations that the story lists show.
 */
public class TimeUtilsTest {

    @Test
    public void storyDurationIsTheSameInAHalfHourZoneAndKeepsItsHours() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // 501 s is 8 min 21 s, and 3725 s is 1 h 2 min 5 s.
            assertEquals("08:21", TimeUtils.formatSecondsToHoursMinutesAndSeconds(501));
            assertEquals("01:02:05", TimeUtils.formatSecondsToHoursMinutesAndSeconds(3725));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
