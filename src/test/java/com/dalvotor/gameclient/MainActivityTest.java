/*
 * Robolectric tests of MainActivity. Each test starts the activity and takes the JsBridge that the
 * activity registered as "dalvotorWebview". It plays the page by calling that bridge, then idles
 * the main looper so that messages posted to MainActivity.mHandler run. The stub SDK's login
 * dialog and its callbacks stand in for the user and the SDK. Results are read from MainActivity's
 * static fields, the shell's and the SDK's preferences, and the web view's last loaded URL.
 */
package com.dalvotor.gameclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvotor.commonsdk_platformsdk.components.JsBridge;
import com.dalvotor.utils.SpUtils;
import com.kdbkq.zj.R;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/** The main screen as the page and the user drive it; the page's part is played through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String GAME_URL = "http://game.example/h5";
    /**
     * The page's game-start JSON: from_id should end up as the SDK's key_channelid, and
     * app_game_url as the saved and loaded game URL.
     */
    private static final String GAME_START = "{\"from_id\":\"77\",\"app_game_url\":\"" + GAME_URL + "\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShadowWebView page;
    private JsBridge bridge;

    /**
     * sdkInit and relogined are static, so their values would leak between tests in one JVM
     * without this reset.
     */
    @Before
    public void resetShell() {
        MainActivity.sdkInit = false;
        MainActivity.relogined = false;
    }

    private void start() {
        // setup() runs create, start and resume. Because webView is static, each call replaces it,
        // so after a second start the fields describe the newest activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // getView gives the platform WebView under the wrapper, which Robolectric shadows; that
        // shadow records loaded URLs and registered JavaScript interfaces.
        page = shadowOf((android.webkit.WebView) MainActivity.webView.getView());
        bridge = (JsBridge) page.getJavascriptInterface("dalvotorWebview");
    }

    private SharedPreferences sdkPrefs() {
        // The SDK stub's own preferences file, named by its SP_NAME; the shell writes the OAID and
        // channel id there.
        return app.getSharedPreferences(cn.dalvotor.commonsdk.util.SpUtils.SP_NAME, 0);
    }

    private ViewGroup root() {
        return (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The relogin overlay is whatever view the activity added last to its root layout.
     */
    private View reloginView() {
        return root().getChildAt(root().getChildCount() - 1);
    }

    /**
     * A click can post work and show a new dialog. Idling runs the posted work, and the latest
     * dialog is returned, which may be a fresh one rather than the one clicked.
     */
    private static AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The first start has no saved URL and no OAID, so nothing is loaded and nothing is stored.
     * The second start finds game_url saved and loads it at once, behind the welcome image, with
     * the web view kept invisible.
     */
    @Test
    public void startShowsWelcomeLoadsSavedUrlAndInitialisesSdk() {
        start();
        assertFalse(sdkPrefs().contains("dalvotor_oaid"));
        assertNull(MainActivity.webView.getUrl());

        SpUtils.setStringValue(app, "game_url", GAME_URL);
        // The OAID for this start comes from this system property. It is cleared in finally so
        // later tests start without it.
        System.setProperty("dalvotor.oaid", "oaid-42");
        try {
            start();
        } finally {
            System.clearProperty("dalvotor.oaid");
        }
        assertEquals("oaid-42", sdkPrefs().getString("dalvotor_oaid", null));
        assertTrue(MainActivity.sdkInit);
        // Child 0 of the root is the welcome image; it is matched by the resource id it was
        // created from.
        ImageView welcome = (ImageView) root().getChildAt(0);
        assertEquals(R.drawable.dalvotor_welecome, shadowOf(welcome.getDrawable()).getCreatedFromResId());
        assertEquals(GAME_URL, MainActivity.webView.getUrl());
        assertEquals(View.INVISIBLE, MainActivity.webView.getVisibility());
        assertEquals(View.GONE, reloginView().getVisibility());
        assertEquals("加载中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(MainActivity.progressDialog.isShowing());

        // Five seconds of main-looper time, with no page finishing, is enough for the loading
        // dialog to be dismissed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(MainActivity.progressDialog.isShowing());
    }

    @Test
    public void gameStartFromPageSavesChannelAndLoadsUrl() {
        start();
        // Called directly on this thread, so its effects can be asserted without idling.
        bridge.startH5GameStart(GAME_START);
        assertEquals("77", sdkPrefs().getString("key_channelid", null));
        assertEquals(GAME_URL, SpUtils.getStringValue(app, "game_url"));
        assertEquals(GAME_URL, MainActivity.webView.getUrl());
        WebViewClient client = MainActivity.webView.getWebViewClient();
        // A URL on the game's host stays in the web view (false). Another host returns true and
        // starts an activity whose data is that URL.
        assertFalse(client.shouldOverrideUrlLoading(MainActivity.webView, "http://game.example/level2"));
        assertTrue(client.shouldOverrideUrlLoading(MainActivity.webView, "http://other.example/"));
        assertEquals("http://other.example/", shadowOf(app).getNextStartedActivity().getDataString());

        // With an empty from_id and no app_game_url, a toast appears once the looper runs.
        bridge.startH5GameStart("{\"from_id\":\"\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("服务器未配置游戏链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFromPageAsksAgainForEmptyAccountThenSendsAccountToPage() {
        start();
        bridge.login();
        // login only posts message 3 to MainActivity.mHandler; idling runs it, which opens the
        // stub's login dialog and hides the loading dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(MainActivity.progressDialog.isShowing());

        // An empty account still reaches loginOnFinish with code 0 through the stub, and the shell
        // answers with a new login dialog instead of signing in.
        AlertDialog again = click(login, AlertDialog.BUTTON_POSITIVE);
        assertNotSame(login, again);
        assertTrue(again.isShowing());

        ((EditText) shadowOf(again).getView()).setText("alice");
        click(again, AlertDialog.BUTTON_POSITIVE);
        assertEquals("alice", MainActivity.uid);
        assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
        // The call to the page is not made at once; one second of looper time lets it run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Worked through: the stub sends {"userId":"alice","platformChanleId":1}, with 1 taken
        // from the app's DALVOTOR_ChanleId meta-data. DataConvert rebuilds it, and JsBridge.quote
        // turns it into a JavaScript string literal, so its inner quotes appear as \" in the URL.
        assertEquals("javascript:commonJsMethod(\"1\",\"1\",\"{\\\"userId\\\":\\\"alice\\\",\\\"platformChanleId\\\":1}\")",
                page.getLastLoadedUrl());
    }

    @Test
    public void cancelledLoginShowsReloginOverlayWhoseTapOpensLogin() {
        start();
        bridge.login();
        ShadowLooper.idleMainLooper();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel makes the stub report code -1, which shows the relogin overlay instead of a new
        // dialog.
        click(login, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, reloginView().getVisibility());

        // Tapping the overlay hides it and opens a login dialog that is different from the
        // cancelled one.
        reloginView().performClick();
        assertEquals(View.GONE, reloginView().getVisibility());
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(login, next);
        assertTrue(next.isShowing());
    }

    @Test
    public void logoutFromPageTellsPage() {
        start();
        bridge.logout();
        ShadowLooper.idleMainLooper();
        // logout posts message 1; the page is told with type and code "3", and the null data is
        // written as a bare JavaScript null, not quoted.
        assertEquals("javascript:commonJsMethod(\"3\",\"3\",null)", page.getLastLoadedUrl());
    }

    /** The web view shown with a page call as the last load, then the SDK's callback hides it and reloads the game. */
    private void assertHidesAndReloads(Runnable sdkCallback) {
        // Cleared so that each call checks this callback sets relogined itself, not an earlier
        // one.
        MainActivity.relogined = false;
        MainActivity.webView.setVisibility(View.VISIBLE);
        // This makes the page call the last load, so if the game URL is the last load afterwards,
        // the callback really did reload it.
        bridge.logout();
        ShadowLooper.idleMainLooper();
        sdkCallback.run();
        assertEquals(View.INVISIBLE, MainActivity.webView.getVisibility());
        assertTrue(MainActivity.relogined);
        assertEquals(GAME_URL, page.getLastLoadedUrl());
    }

    @Test
    public void sdkLogoutAndReloginHideAndReloadWebViewThenLoginIsRelogin() {
        start();
        bridge.startH5GameStart(GAME_START);
        // Needs the GAME_START above, so that the shell has a saved game URL to reload.
        assertHidesAndReloads(() -> main.sdkCallBack.logoutOnFinish("logout", 0));
        assertHidesAndReloads(() -> main.sdkCallBack.ReloginOnFinish("relogin", 0));

        bridge.login();
        ShadowLooper.idleMainLooper();
        // After a logout or relogin, the page's login opens the SDK's relogin view, which the stub
        // titles "重新登录".
        assertEquals("重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void backKeyShowsShellExitDialog() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown returns true, so the back key is consumed and the activity does not close by
        // itself.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏?", shadowOf(exit).getMessage());
        // The positive button only dismisses the dialog; the activity goes on.
        click(exit, AlertDialog.BUTTON_POSITIVE);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(exit, again);
        // Each back press builds a new dialog, and its neutral button is the one that finishes the
        // activity.
        click(again, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }

    @Test
    public void sdkExitViewFinishedDestroysWebViewAndFinishes() {
        start();
        // The SDK's exit callback clears the static webView before finishing.
        main.sdkCallBack.exitViewOnFinish("exit", 0);
        assertNull(MainActivity.webView);
        assertTrue(main.isFinishing());
        // The rest of the lifecycle and 5 s of pending posts then run with webView null, and none
        // of it may throw for the test to pass.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void pageFinishedShowsWebView() {
        start();
        // A finished page hides the loading dialog and shows the web view, without waiting for the
        // delay.
        MainActivity.webView.getWebViewClient().onPageFinished(MainActivity.webView, GAME_URL);
        assertFalse(MainActivity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
    }

    @Test
    public void lifecycleResumesAndPausesWebView() {
        start();
        // Resume and pause of the activity are passed on to the web view.
        assertTrue(page.wasOnResumeCalled());
        controller.pause();
        assertTrue(page.wasOnPauseCalled());
    }
}
