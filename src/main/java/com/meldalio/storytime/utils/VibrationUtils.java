/*
 * Plays a one-shot vibration chosen by a setting name. A null name does nothing, and an
 * unrecognised one plays the default of two 400 ms pulses separated by 200 ms.
 */
package com.meldalio.storytime.utils;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationUtils {

    public static void vibrate(Vibrator vibrator, String vibrationPatternSetting) {
        if (vibrationPatternSetting != null) {
            // Patterns alternate wait and vibrate durations in milliseconds, starting with a wait.
            // For example, {0, 400, 0, 0} vibrates 400 ms at once and then adds nothing.
            long[] pattern = { 0, 400, 200, 400};
            if (vibrationPatternSetting.equals("VIBRATE_SHORT")) {
                long[] vibrationPattern = { 0, 400, 0, 0};
                // Each preset has four entries, so the copy overwrites the whole default pattern.
                System.arraycopy(vibrationPattern, 0, pattern, 0, pattern.length);
            }
            else
            if (vibrationPatternSetting.equals("VIBRATE_LONG")) {
                long[] vibrationPattern = { 0, 800, 0, 0};
                System.arraycopy(vibrationPattern, 0, pattern, 0, pattern.length);
            }
            else
            if (vibrationPatternSetting.equals("VIBRATE_TWO_SHORT")) {
                long[] vibrationPattern = { 0, 400, 100, 400};
                System.arraycopy(vibrationPattern, 0, pattern, 0, pattern.length);
            }
            else
            if (vibrationPatternSetting.equals("VIBRATE_TWO_LONG")) {
                long[] vibrationPattern = { 0, 700, 100, 700};
                System.arraycopy(vibrationPattern, 0, pattern, 0, pattern.length);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of -1 plays the pattern once.
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
                vibrator.vibrate(effect);
            } else {
                // deprecated in API 26
                vibrator.vibrate(pattern, -1);
            }
        }
    }
}
