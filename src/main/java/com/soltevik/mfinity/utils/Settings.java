/*
 * Reads and writes string and boolean values in the default SharedPreferences. The preferences are
 * fetched again on every call, so any Context can be passed.
 */
package com.soltevik.mfinity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values stored in the app's default SharedPreferences.
 */
public class Settings {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value before it is saved.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
