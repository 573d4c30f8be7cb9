/*
 * Sends debug messages to logcat under the fixed tag "dalvotor".
 */
package com.dalvotor.utils.futils;

import android.util.Log;

public class FLogger {
    private static final String TAG = "dalvotor";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
