/*
 * Reads and writes strings in the shell's private preferences file "dalvotor_shell", which is
 * separate from the SDK's file. A key that was never written reads as "".
 */
package com.dalvotor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shell's own preferences (the game URL and the like).
 */
public class SpUtils {
    private static final String SP_NAME = "dalvotor_shell";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is already visible to a
        // getStringValue made right after.
        getSp(context).edit().putString(key, value).apply();
    }
}
