/*
 * Opens the "AppPreference" SharedPreferences once in Application.onCreate and keeps them in a
 * static field. Every screen then reads and writes them through static string getters and setters.
 * Each setter commits with apply().
 */
package com.valsanor.spinswheel.earnmoney.AppManager;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application class (named in the manifest): it opens the app's preferences before any screen
 * starts, and keeps the logged-in id, login flag, referral code and spin date. An unset value
 * reads as "".
 */
public class PreferenceManager extends Application {

    /**
     * Assigned only in onCreate, so a static call made before the Application has been created
     * throws NullPointerException.
     */
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("AppPreference", MODE_PRIVATE);
    }

    public static void SetId(String id) {
        // apply() updates the in-memory copy at once and writes to disk later, so GetId called
        // right afterwards already sees the new value.
        preferences.edit().putString("Id", id).apply();
    }

    public static String GetId() {
        return preferences.getString("Id", "");
    }

    public static void SetLoginYes(String login) {
        preferences.edit().putString("LoginYes", login).apply();
    }

    /**
     * The flag is stored as a string; a value that was never set reads as "".
     */
    public static String GetLoginYes() {
        return preferences.getString("LoginYes", "");
    }

    public static void SetReferral(String referral) {
        preferences.edit().putString("Referral", referral).apply();
    }

    public static String GetReferral() {
        return preferences.getString("Referral", "");
    }

    public static void SetSpinTime(String spinTime) {
        preferences.edit().putString("SpinTime", spinTime).apply();
    }
}
