/*
 * Walks the app's launch path in Robolectric and prints what a user would see, with no assertions.
 * It starts the launcher activity and accepts its permission explanation. It grants whatever was
 * asked and delivers the result, then starts the activity the splash launched. After letting
 * delayed work run, it prints the content view tree with each view's visibility, the web view URL
 * and any showing dialog.
 */
package com.dalvotor.gameclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as a user would and prints what the screen shows: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity built is whichever one the intent names, so the manifest's launcher decides
        // the first screen.
        Activity splash = start(launch);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println(splash.getClass().getSimpleName() + " asks: " + shadowOf(ask).getTitle());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Granting in the shadow application before the callback makes later permission checks see
        // the permissions as held.
        shadowOf(app).grantPermissions(asked);
        // The result reuses the recorded request code. The two-element grant array assumes exactly
        // two permissions were asked.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The activity the splash started, rebuilt from its own intent.
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        // Five seconds of looper time let delayed posts such as the loading dialog's dismissal run
        // before printing.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        System.out.println("Activity: " + main.getClass().getName() + (splash.isFinishing() ? " (splash finished)" : ""));
        print(main.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        System.out.println("Web view URL: " + MainActivity.webView.getUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : "none showing"));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void print(View view, String indent) {
        String[] visibility = {"visible", "invisible", "gone"};
        // VISIBLE, INVISIBLE and GONE are 0, 4 and 8, so dividing by 4 gives indexes 0, 1 and 2;
        // for example, GONE is 8 / 4 = 2, which prints "gone".
        System.out.println(indent + view.getClass().getSimpleName() + " " + visibility[view.getVisibility() / 4]);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print one level deeper, with two more spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
