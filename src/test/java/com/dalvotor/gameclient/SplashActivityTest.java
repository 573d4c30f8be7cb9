/*
 * Tests SplashActivity as the launcher entry. When READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are
 * already granted, it starts MainActivity and finishes. Otherwise it first shows an explanation
 * dialog, whose positive button requests both permissions under request code 1024. A permission
 * result with code 1024 and both granted, or any result with another code, then enters the game.
 */
package com.dalvotor.gameclient;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};

    /**
     * Builds from the manifest's launcher intent, so this also fails if SplashActivity is not the
     * declared launcher activity.
     */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Entering the game means the next started activity is MainActivity and the splash is
     * finishing.
     */
    private static void assertEnteredGame(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartsAndGrantedPermissionsEnterTheGame() {
        // The manifest's application class must be MyApplication; Robolectric creates it from the
        // manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Granted before launch, so the splash goes straight on with no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertEnteredGame(launch());
    }

    @Test
    public void missingPermissionsAskWhyAndAuthoriseRequestsBoth() {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为什么需要这些权限？", shadowOf(dialog).getTitle());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The request is recorded by the shadow; no system prompt is shown.
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Asking does not leave the screen; the splash waits for the result.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void grantedResultOrAnotherRequestCodeEntersTheGame() {
        SplashActivity granted = launch();
        // Called directly with code 1024 and two grants, as the system would deliver them.
        granted.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEnteredGame(granted);

        SplashActivity other = launch();
        // Even with both permissions denied, a request code other than 1024 goes straight into the
        // game.
        other.onRequestPermissionsResult(7, PERMISSIONS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEnteredGame(other);
    }
}
