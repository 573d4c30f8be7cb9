/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.util;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        d(msg, "dalvotor");
    }

    public static void d(String msg, String tag) {
        Log.d(tag, msg);
    }
}
