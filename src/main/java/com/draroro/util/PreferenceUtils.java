/*
 * Reads and writes single values in private SharedPreferences files and looks the file up by name
 * on every call. Writes go through apply. Booleans have overloads with and without a file name,
 * ints only take a file name, and strings always use DEFAULT_FILE.
 */
package com.draroro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers. Without a file name the app-wide file is used.
 */
public class PreferenceUtils {
    /**
     * File used by every overload without a file argument. Values stored under the old name stay
     * in that file if this changes.
     */
    public static final String DEFAULT_FILE = "app_preferences";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, boolean value) {
        put(context, DEFAULT_FILE, key, value);
    }

    public static void put(Context context, String file, String key, boolean value) {
        // apply updates the in-memory values at once, so a read right after sees the new value,
        // and it saves to disk in the background.
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, DEFAULT_FILE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context, DEFAULT_FILE).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, DEFAULT_FILE, key, defValue);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        return prefs(context, file).getInt(key, defValue);
    }
}
