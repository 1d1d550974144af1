/*
 * Thin static wrappers over FirebaseAnalytics. The map-based methods fetch the analytics instance
 * once and pass each entry to the single-item methods, while the Context overloads fetch an
 * instance on every call. Events carry an optional Bundle of parameters, and user properties are
 * name/value strings.
 */
package com.meldalio.storytime.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseAnalyticsUtil {

    public static void logAnalyticsEvents(Context context, Map<String, Bundle> events){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Each map key is the event name and its Bundle holds the parameters; an empty map logs
        // nothing.
        for (Map.Entry<String, Bundle> pair : events.entrySet()) {
            logAnalyticsEvent(firebaseAnalytics, pair.getKey(), pair.getValue());
        }
    }

    public static void logAnalyticsUserProperties(Context context, Map<String, String> properties){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        for (Map.Entry<String, String> pair : properties.entrySet()) {
            logAnalyticsUserProperty(firebaseAnalytics, pair.getKey(), pair.getValue());
        }
    }

    public static void logAnalyticsEvent(FirebaseAnalytics firebaseAnalytics, @NonNull @Size(min = 1L, max = 40L) String eventName, @Nullable Bundle bundle){
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logAnalyticsEvent(Context context, @NonNull @Size(min = 1L, max = 40L) String eventName, @Nullable Bundle bundle){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logAnalyticsUserProperty(FirebaseAnalytics firebaseAnalytics, @NonNull @Size(min = 1L, max = 24L) String name, @Size(max = 36L) @Nullable String value){
        firebaseAnalytics.setUserProperty(name, value);
    }

    /**
     * Sets a single property, the same as logAnalyticsUserProperty, but gets the analytics
     * instance from the context.
     */
    public static void logAnalyticsUserProperties(Context context, @NonNull @Size(min = 1L, max = 24L) String name, @Size(max = 36L) @Nullable String value){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty(name, value);
    }

    /**
     * Set the current screen.
     * @param activity the current activity
     * @param screenName the name of the current screen
     * @param screenClass the class name of the current screen
     */
    public static void setCurrentScreen(Activity activity, String screenName, String screenClass){
        // The activity serves both as the Context for the instance and as the screen being
        // reported.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);
    }
}
