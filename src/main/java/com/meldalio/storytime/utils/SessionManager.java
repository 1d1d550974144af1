/*
 * Wraps one private SharedPreferences file holding session state. Flags, badge counts, the
 * language and showcase markers are stored directly, while the phone, name, picture URL and both
 * tokens go through CipherWrapper on write and read. The setters share a single editor and mostly
 * use apply, so writes are visible in memory at once and reach disk asynchronously. Registered
 * LoginLogoutListeners are told of a login each time an access token is set, and of a logout
 * before logout wipes the file.
 */
package com.meldalio.storytime.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.meldalio.storytime.agora.chat.ConstantApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles app sessions and preferences
 */
public class    SessionManager {
    public static final String TAG = "SessionManager";
    public static final String ACCESS_TOKEN =
            "access_token";
    public static final String REFRESH_TOKEN =
            "refresh_token";
    public static final String IS_FIRST_RUN =
            "isFirstRun";
    public static final String HAS_MADE_FIRST_CALL =
            "hasMadeFirstCall";
    public static final String HAS_EXPANSION_FILES =
            "hasExpansionFiles";
    public static final String RATE_SHOWN =
            "rateShown";
    public static final String USER_PHONE =
            "user_phone";
    public static final String USER_NAME =
            "user_name";
    public static final String MAIN_SHOWCASE_DONE =
            "main_showcase_done";
    public static final String STORY_SHOWCASE_DONE =
            "story_showcase_done";
    public static final String USER_PICTURE_URL =
            "user_picture_url";
    public static final String USER_LOGIN =
            "user_login";
    public static final String PREF_IS_REGISTERED_WITH_FACEBOOK =
            "pref_is_registered_with_fb";
    public static final String PREF_MISSED_CALLS =
            "pref_missed_calls";
    public static final String PREF_FRIEND_REQUEST =
            "pref_friend_request";
    /**
     * A default value, not a key: getLanguage returns it when no language has been saved.
     */
    public static final String PREF_LANGUAGE_DEFAULT =
            "en";
    public static final String PREF_LANGUAGE =
            "pref_language";
    public static final String PREF_HAS_CONTACTS =
            "pref_has_contacts";


    public static final String PREFS_NAME = "storytime_prefs";

    /**
     * Key under which a caller-supplied secret string is stored as given. Logout clears it along
     * with everything else.
     */
    public static final String PREF_SECRET_KEY = "preferences_secret_key";


    /**
     * Kept in registration order; addToLoginLogoutListeners rejects duplicates.
     */
    private List<LoginLogoutListener> loginLogoutListeners;

    private SharedPreferences sharedPreferences;
    /**
     * One editor is reused by all setters, so apply or commit on it writes every change pending on
     * it, not only the latest put.
     */
    private SharedPreferences.Editor editor;

    /**
     * Stays null if the constructor cannot build the wrapper. The encrypted getters and setters
     * then fail inside their try blocks, so reads return an empty string and writes store nothing.
     */
    private CipherWrapper cipherWrapper = null;

    /**
     * Interface which can be implemented by classes which want to be notified when user logs in and logs out.
     */
    public interface LoginLogoutListener{
        void onLogin();
        void onLogout();
    }

    public SessionManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        loginLogoutListeners = new ArrayList<>();

        try {
            cipherWrapper = new CipherWrapper(context);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e );
        }
    }



    public synchronized void setUserIsLoggedIn(boolean userIsLoggedIn) {
        // Login state is a stored flag kept separate from the tokens; logout's clear resets it to
        // false.
        editor.putBoolean(USER_LOGIN, userIsLoggedIn).apply();
    }

    public synchronized boolean getUserIsLoggedIn() {
        return sharedPreferences.getBoolean(USER_LOGIN, false);
    }

    public synchronized void setUsedRegisteredWithFacebook(boolean registeredWithFacebook) {
        editor.putBoolean(PREF_IS_REGISTERED_WITH_FACEBOOK, registeredWithFacebook).apply();
    }

    public synchronized boolean getUsedRegisteredWithFacebook() {
        return sharedPreferences.getBoolean(PREF_IS_REGISTERED_WITH_FACEBOOK, false);
    }

    public void setUserPhone(String userPhone) {
        encryptPreferences(USER_PHONE, userPhone);
    }

    public String getUserPhone(){
        return getEncryptedPreferences(USER_PHONE);
    }

    public void setUserName(String userName) {
        encryptPreferences(USER_NAME, userName);
    }

    public String getUserName(){
        return getEncryptedPreferences(USER_NAME);
    }

    public void setMissedCallsBadge(final int value) {
        // A negative count is ignored and the previous badge is kept; 0 is stored normally.
        if (value < 0) {
            return;
        }
        editor.putInt(PREF_MISSED_CALLS, value).apply();
    }

    public int getMissedCallsBadge() {
        return sharedPreferences.getInt(PREF_MISSED_CALLS, 0);
    }

    public void setFriendRequestsBadge(final int value) {
        if (value < 0) {
            return;
        }
        editor.putInt(PREF_FRIEND_REQUEST, value).apply();
    }

    public int getFriendRequestsBadge() {
        return sharedPreferences.getInt(PREF_FRIEND_REQUEST, 0);
    }

    public void setLanguage(String value) {
        editor.putString(PREF_LANGUAGE, value).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(PREF_LANGUAGE, PREF_LANGUAGE_DEFAULT);
    }

    public boolean getHasContacts() {
        return sharedPreferences.getBoolean(PREF_HAS_CONTACTS, false);
    }

    public void setHasContacts(boolean hasContacts) {
        editor.putBoolean(PREF_HAS_CONTACTS, hasContacts).apply();
    }


    public String getUserPictureUrl(){
        return getEncryptedPreferences(USER_PICTURE_URL);
    }

    public void setUserPictureUrl(String url){
        encryptPreferences(USER_PICTURE_URL, url);
    }

    public void logout() {
        // Listeners run first, while the stored tokens and user data are still readable.
        updateLogout();

        // commit writes the wiped file synchronously. IS_FIRST_RUN is then stored as false, so
        // isFirstRun reports false after logout instead of its default true.
        editor.clear().commit();
        editor.putBoolean(IS_FIRST_RUN, false).apply();

        // Sign out from facebook to log-out current user
        LoginManager.getInstance().logOut();

    }



    public boolean isStoryShowcaseDone() {
        return sharedPreferences.getBoolean(STORY_SHOWCASE_DONE, false);
    }

    public void setStoryShowcaseDone(boolean doneShowcase) {
        editor.putBoolean(STORY_SHOWCASE_DONE, doneShowcase).apply();
    }

    public boolean isMainShowcaseDone() {
        return sharedPreferences.getBoolean(MAIN_SHOWCASE_DONE, false);
    }

    public void setMainShowcaseDone(boolean doneShowcase) {
        editor.putBoolean(MAIN_SHOWCASE_DONE, doneShowcase).apply();
    }


    public boolean isFirstRun() {
        // Defaults to true, so a fresh install reads as a first run until setIsFirstRun(false) is
        // called.
        return sharedPreferences.getBoolean(IS_FIRST_RUN, true);
    }

    public void setIsFirstRun(boolean isFirstRun) {
        editor.putBoolean(IS_FIRST_RUN, isFirstRun).apply();
    }

    public boolean hasMadeFirstCall() {
        return sharedPreferences.getBoolean(HAS_MADE_FIRST_CALL, false);
    }

    public void setHasMadeFirstCall(boolean hasMadeFirstCall) {
        editor.putBoolean(HAS_MADE_FIRST_CALL, hasMadeFirstCall).apply();
    }

    public boolean wasRateShown() {
        return sharedPreferences.getBoolean(RATE_SHOWN, false);
    }

    public void setWasRateShown(boolean wasRateShown) {
        editor.putBoolean(RATE_SHOWN, wasRateShown).apply();
    }

    public synchronized void setAccessToken(String accessToken) {
        // onLogin fires before the token is encrypted and stored, and on every call, not only the
        // first.
        updateLogin();
        encryptPreferences(ACCESS_TOKEN, accessToken);
    }

    public synchronized String getAccessToken() {
        return getEncryptedPreferences(ACCESS_TOKEN);
    }

    public synchronized void setRefreshToken(String refreshToken) {
        encryptPreferences(REFRESH_TOKEN, refreshToken);
    }

    public synchronized String getRefreshToken() {
        return getEncryptedPreferences(REFRESH_TOKEN);
    }

    public int getVideoProfileIndex() {
        String preferenceKey = "pref_profile_index";
        // Defaults to index 5. An index past the end of ConstantApp.VIDEO_PROFILES, say 9 when it
        // holds 8 entries, is reset to 5 and saved.
        int profileIndex = this.sharedPreferences.getInt(preferenceKey, 5);
        if (profileIndex > ConstantApp.VIDEO_PROFILES.length - 1) {
            this.editor.putInt(preferenceKey, 5);
            this.editor.apply();
            profileIndex = 5;
        }
        return profileIndex;
    }

    public void addToLoginLogoutListeners(LoginLogoutListener loginLogoutListener) {
        // contains uses equals, so adding the same listener twice leaves a single entry.
        if (!loginLogoutListeners.contains(loginLogoutListener)) {
            loginLogoutListeners.add(loginLogoutListener);
        }
    }

    public void removeFromLoginLogoutListeners(LoginLogoutListener loginLogoutListener) {
        loginLogoutListeners.remove(loginLogoutListener);
    }

    private void updateLogin() {
        // Listeners run on the calling thread, in registration order.
        for (LoginLogoutListener loginLogoutListener : loginLogoutListeners) {
            loginLogoutListener.onLogin();
        }
    }

    private void updateLogout() {
        for (LoginLogoutListener loginLogoutListener : loginLogoutListeners) {
            loginLogoutListener.onLogout();
        }
    }

    public boolean getHasExpansionFiles() {
        return sharedPreferences.getBoolean(HAS_EXPANSION_FILES, false);
    }

    public void setHasExpansionFiles() {
        // Can only set the flag to true; only logout's clear resets it.
        editor.putBoolean(HAS_EXPANSION_FILES, true).apply();
    }

    public void setOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds only a weak reference to the listener, so the caller must keep
        // its own reference for callbacks to continue.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }


    public  synchronized void setPrefSecretKey(String secret) {

        // commit rather than apply, so the secret is on disk before the method returns.
        editor.putString(PREF_SECRET_KEY, secret).commit();


    }

    public synchronized String getPrefSecretKey() {
        // Returns an empty string when no secret has been stored.
        return sharedPreferences.getString(PREF_SECRET_KEY,"");
    }


    public String getEncryptedPreferences(String key){
        if (key == null) {
            throw new IllegalArgumentException("Alias is null");
        }

        // An absent key yields an empty string, which is still passed to decryptData. Any
        // exception there is logged and an empty string is returned.
        String stored = sharedPreferences.getString(key, "");
        String decryptedData = "";
        try {
            decryptedData = cipherWrapper.decryptData(stored, this);
        } catch (Exception e) {

            Log.e(TAG,e.getMessage(), e);

        }
        return decryptedData;
    }

    public void encryptPreferences(String key, String data){
        if (key == null) {
            throw new IllegalArgumentException("Alias is null");
        }

        String encryptedData;

        try {
            // The manager passes itself to the wrapper. If encryption throws, the key keeps its
            // previous value.
            encryptedData = cipherWrapper.encryptData(data, this);
            editor.putString(key, encryptedData).apply();
        } catch (Exception e) {
            Log.e(TAG,e.getMessage(), e);
        }
    }
}
