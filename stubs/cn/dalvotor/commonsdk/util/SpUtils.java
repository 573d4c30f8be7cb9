/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.util;

import android.content.Context;

/** The SDK's own preferences. */
public class SpUtils {
    public static final String SP_NAME = "dalvotor_commonsdk";

    public static void setStringValue(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
