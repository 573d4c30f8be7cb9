package com.dalvotor.commonsdk_platformsdk.components;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dalvotor.gameclient.MainActivity;
import com.dalvotor.gameclient.WeiDuanInterface;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * The bridge between the H5 page and the shell, registered on the web view as "dalvotorWebview".
 */
public class JsBridge implements WeiDuanInterface {
    private final WebView webView;

    private JsBridge(WebView webView) {
        this.webView = webView;
    }

    public static JsBridge GetIntances(Activity activity, WebView webView) {
        return new JsBridge(webView);
    }

    /**
     * Calls the page's JavaScript function commonJsMethod(type, code, data); a null data stays null.
     */
    public void commonJsMethod(String type, String code, String data) {
        webView.loadUrl("javascript:commonJsMethod(" + quote(type) + "," + quote(code) + "," + quote(data) + ")");
    }

    private static String quote(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    /** 页面请求登录 */
    @JavascriptInterface
    public void login() {
        MainActivity.mHandler.sendEmptyMessage(3);
    }

    /** 页面请求注销 */
    @JavascriptInterface
    public void logout() {
        MainActivity.mHandler.sendEmptyMessage(1);
    }

    @Override
    @JavascriptInterface
    public void startH5GameStart(String result) {
        MainActivity.startH5GameStart(result);
    }
}
