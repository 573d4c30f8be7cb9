/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.util;

import android.app.Activity;

import cn.dalvotor.sdk.util.ToastUitl;

public class UIUtil {
    public static void toastShortOnMain(final Activity activity, final String msg) {
        runUI(activity, new Runnable() {
            @Override
            public void run() {
                ToastUitl.ToastMessage(activity, msg);
            }
        });
    }

    public static void runUI(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
