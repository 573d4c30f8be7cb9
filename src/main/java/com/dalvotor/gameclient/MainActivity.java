/*
 * Hosts an H5 game in a MyWebView and connects it to a native SDK (CommonSdkManger) through a
 * JsBridge exposed to the page. onCreate shows a splash, restores the last saved game URL, builds
 * the layout, and initializes the SDK only after the OAID lookup returns. SDK callbacks then drive
 * login, relogin, logout and exit. Static fields (webView, mActivity, url, jsBridge,
 * progressDialog, uid) are shared by the instance, the static startH5GameStart and initWeb
 * methods, and the main-looper mHandler, so onCreate must set them before any of those run.
 * Lifecycle events are forwarded to the SDK.
 */
package com.dalvotor.gameclient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvotor.commonsdk.CommonSdkManger;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.util.Logger;
import cn.dalvotor.commonsdk.util.ThreadManager;
import cn.dalvotor.commonsdk.util.UIUtil;
import cn.dalvotor.control.api.ApiClient;
import cn.dalvotor.sdk.util.DialogHelper;
import cn.dalvotor.sdk.util.ToastUitl;

import com.brilalix.dalvotor.BuildConfig;
import com.dalvotor.commonsdk_platformsdk.components.JsBridge;
import com.dalvotor.commonsdk_platformsdk.model.DataConvert;
import com.dalvotor.commonsdk_platformsdk.ui.MyWebView;
import com.dalvotor.commonsdk_platformsdk.util.PhoneInfo;
import com.dalvotor.utils.OaidUtil;
import com.dalvotor.utils.PhoneInfoUtil;
import com.dalvotor.utils.SpUtils;
import com.dalvotor.utils.callback.onOaidCallBack;
import com.dalvotor.utils.futils.FLogger;
import com.kdbkq.zj.R;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Charge parameters filled in initNativeSdk; loginOnFinish writes the logged-in uid into it.
     */
    CommonSdkChargeInfo info;
    public static MyWebView webView;
    public static Activity mActivity;
    /**
     * Current game address. It is empty until onCreate restores it from preferences or
     * startH5GameStart/checkResult set it. Reloads and the host check in shouldOverrideUrlLoading
     * both read it.
     */
    public static String url = "";
    private Activity activity;
    public static final String TAG = "commonsdkH5Client";
    public static Dialog progressDialog;
    private AlertDialog exitDialog;
    /**
     * Preference key for the last game URL, so the next launch can start loading before the server
     * replies.
     */
    private static String SP_GAME_URL = "game_url";
    public static String uid = "";
    public static final int shell_version = 1;
    private CommonSdkManger manger;
    /**
     * Set to true by ReloginOnFinish and logoutOnFinish and cleared by a successful login; handler
     * message 3 uses it to choose the relogin view or the first login view.
     */
    public static boolean relogined = false;
    private TextView v_test;
    /**
     * Debug toggle state: true means the debug button has hidden the web view.
     */
    private Boolean is_show = false;
    /**
     * Becomes true only when initOnFinish reports code 0; handler message 3 polls it.
     */
    public static boolean sdkInit = false;

    public static String imei;
    /**
     * Full-screen overlay shown after a failed login; a tap on it reopens the SDK login view and
     * hides it again.
     */
    private static View reloginview;
    public static JsBridge jsBridge;
    private View backgroundView;
    private RelativeLayout rootLayout;
    /**
     * Runs on the main looper. Codes: 0 passes login data to the page, 1 sends the page call "3",
     * 2 is the load timeout from initView, and 3 waits for SDK init and then opens login.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 登陆
                case 0:
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The raw SDK login JSON arrives in msg.obj (posted by loginOnFinish)
                            // and is converted before it is handed to the page.
                            String loginData = DataConvert
                                    .loginData((String) msg.obj);
                            jsBridge.commonJsMethod("1", "1",
                                    loginData);
                        }
                    });
                    break;
                case 1:
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.commonJsMethod("3", "3", null);
                        }
                    });

                    break;
                case 2:
                    // Posted 5000 ms after initView. If the web view is still INVISIBLE,
                    // onPageFinished has not run yet, so the page is loaded again.
                    progressDialog.dismiss();
                    if (webView.getVisibility() == View.INVISIBLE)
                    {
                        webView.loadUrl(url);
                    }
                    break;
                case 3:
                    // Re-posts itself every 250 ms until sdkInit is set. For example, if init
                    // finishes at 600 ms, the runs at 0, 250 and 500 ms re-post, and the run at
                    // about 750 ms shows the login view.
                    if (!sdkInit) {
                        sendEmptyMessageDelayed(3, 250);
                    } else {
                        // uid is cleared so the next loginOnFinish supplies it fresh.
                        uid = "";
                        progressDialog.dismiss();
                        if (relogined) {
                            CommonSdkManger.getInstance().showReLogionView(mActivity, null);
                        } else {
                            CommonSdkManger.getInstance().showLoginView(mActivity, null);
                        }
                    }
                default:
                    break;
            }
        }
    };
    public CommonSdkCallBack sdkCallBack = new CommonSdkCallBack() {
        // 初始化完成
        @Override
        public void initOnFinish(String msg, int code) {
            System.out.println(msg);
            Logger.d("initOnFinish:" + msg + " code:" + code);
            // Any non-zero code leaves sdkInit false, so message 3 keeps polling.
            if (code == 0) {
                sdkInit = true;
            }
        }


        // 重新登录
        @Override
        public void ReloginOnFinish(String msg, int code) {
            FLogger.d("收到回调，立即退出游戏回到登陆页面，让用户重新调用sdk登陆页面");
            // The game restarts from its entry page while hidden, and onPageFinished makes it
            // visible again. relogined makes the next login use the relogin view.
            webView.setVisibility(View.INVISIBLE);
            relogined = true;
            webView.loadUrl(url);

        }

        // 登录返回
        @Override
        public void loginOnFinish(String msg, int code)
        // 0：登录成功
        {
            // On failure the overlay is brought to the front so the user can tap to retry. It is
            // posted to the UI thread because it changes a view.
            if (code != 0) {
                Logger.d("正在准备重新登录");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reloginview.setVisibility(View.VISIBLE);
                        reloginview.bringToFront();
                    }
                });
                return;
            }


            try {
                JSONObject jsonObject = new JSONObject(msg);
                Logger.d("登录数据:" + jsonObject.toString());
                uid = jsonObject.getString("userId");
                Logger.d("uid: " + uid, "commonsdk");
                // Read only to require the field. If it is absent or not a number, getInt throws
                // and the catch skips the rest of the login handling.
                jsonObject.getInt("platformChanleId");
                // An empty userId falls back to the SDK's current user; if that is empty too, the
                // login view is opened again.
                if (TextUtils.isEmpty(uid)) {
                    uid = manger.getCurrentUserId(mActivity);
                    if (TextUtils.isEmpty(uid)) {
                        manger.showLoginView(mActivity, null);
                    }
                }

                info.setUid(uid);
                relogined = false;

                Logger.d("onLoginSuc");
                Message ms = new Message();
                ms.obj = msg;
                ms.what = 0;
                // Delivered 1000 ms later as handler message 0 with the raw login JSON.
                mHandler.sendMessageDelayed(ms, 1000);
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // exitViewOnFinish and onDestroy set webView to null, so it is recreated
                        // before being made visible.
                        if (webView == null) {
                            webView = new MyWebView(activity);
                        }
                        webView.setVisibility(View.VISIBLE);
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // 支付回调
        @Override
        public void chargeOnFinish(String msg, int code) {

            if (code == 0)
                Logger.d("chargeOnFinish:" + msg);
        }


        @Override
        public void exitViewOnFinish(String msg, int code) {
            if (code == 0) {
                FLogger.d("结束游戏");
                // The view is destroyed before the SDK teardown and finish. Nulling it lets
                // onPause's null check skip the destroyed view.
                if (webView != null) {
                    webView.destroy();
                    webView = null;
                }
                CommonSdkManger.getInstance().onDestroy(mActivity);

                mActivity.finish();
            }
        }


        @Override
        public void realNameOnFinish(int status) {
            System.out.println("age:" + status);

        }

        @Override
        public void getAdultOnFinish(String msg, int code) {
        }

        @Override
        public void logoutOnFinish(String msg, int code) {

            // A successful logout performs the same hide, flag and reload sequence as
            // ReloginOnFinish.
            if (code == 0) {
                webView.setVisibility(View.INVISIBLE);
                relogined = true;
                webView.loadUrl(url);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before the first setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Temporary splash layout with its background drawable looked up by name at runtime;
        // initView replaces it with rootLayout.
        LinearLayout content = new LinearLayout(this);

        content.setBackgroundResource(getResources().getIdentifier("dalvotor_welecome", "drawable",
                getPackageName()));

        setContentView(content);

        activity = this;
        mActivity = this;

        // Empty on first launch, in which case nothing loads until startH5GameStart supplies a
        // URL.
        url = SpUtils.getStringValue(mActivity, SP_GAME_URL);

        // The web view must exist before initWeb and initView, which configure it and add it to
        // the layout.
        webView = new MyWebView(mActivity);
        initWeb();//初始化Webview


        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }


        initView();//初始化View
        //先获取oaid，然后初始化sdk
        OaidUtil.getInstance().MdidSdkInit(this, new onOaidCallBack() {
            @Override
            public void OnResult(String oaid) {
                if (!TextUtils.isEmpty(oaid)) {
                    imei = oaid;
                    cn.dalvotor.commonsdk.util.SpUtils.setStringValue(activity, "dalvotor_oaid", oaid);
                } else {
                    imei = null;
                }
                Log.d("dalvotor", "获取到Imei:" + PhoneInfoUtil.getImeiFitstCode(MainActivity.this));
                initNativeSdk();

                //如果是安卓5以上版本
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                }

            }
        });


    }


    /**
     * 处理游戏开始
     */


    public static void startH5GameStart(String result) {

        try {

            // Parses the server result. A non-empty from_id is saved as the channel id, and
            // app_game_url becomes the new url and is persisted for the next launch.
            String channelId = new JSONObject(result).optString("from_id", "");

            if (!TextUtils.isEmpty(channelId)) {
                cn.dalvotor.commonsdk.util.SpUtils.setStringValue(mActivity, "key_channelid", channelId);
            }

            // 获取url
            url = new JSONObject(result).optString("app_game_url");

            if (!TextUtils.isEmpty(url)) {
                SpUtils.setStringValue(mActivity, SP_GAME_URL, url);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loads only when the view has no page or a different address, so repeated
                        // calls with the same URL do not restart a running game. The load is
                        // posted to the UI thread, where WebView calls belong.
                        if (TextUtils.isEmpty(webView.getUrl()) ||
                                !webView.getUrl().equals(url)) {
                            webView.loadUrl(url);
                        }
                    }
                });
            } else {
                // With no URL configured the user gets a toast and the web view keeps whatever it
                // already shows.
                UIUtil.toastShortOnMain(mActivity, "服务器未配置游戏链接");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void initNativeSdk() {
        // 初始化info
        CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
        // Initializes the SDK in portrait mode.
        initInfo.setLandScape(false);

        manger = CommonSdkManger.getInstance();// 获取管理类单例
        // Registers sdkCallBack; initOnFinish later sets sdkInit, which gates handler message 3.
        manger.initCommonSdk(mActivity, initInfo, sdkCallBack);// 初始化商务sdk

        Log.e("dalvotor", "channel: " + manger.getChanleId(mActivity));

        // 充值相关
        info = new CommonSdkChargeInfo();
        info.setServerId("123");
        info.setRoleId("11");
        info.setRoleName("角色名");
        info.setRate(10); // 人民币和游戏币比例
        info.setProductName("元宝");
        info.setServerName("服务器名");
        info.setCallBackInfo("");
        info.setProductId("1");
        info.setCallbackURL("http://pay-notify.example/platform_api/pay_notify.php");
        info.setLastMoney("0"); // 用户余额
        info.setRoleLevel("22");
        info.setSociaty("帮派名字");
        info.setVipLevel("2");
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // The overlay starts GONE and is only revealed by loginOnFinish on a failed login.
        reloginview = new View(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        reloginview.setLayoutParams(params);
        reloginview.setVisibility(View.GONE);
        reloginview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("识别到点击事件");
                CommonSdkManger.getInstance().showLoginView(mActivity, null);
                reloginview.setVisibility(View.GONE);
            }
        });
        v_test = new TextView(mActivity);
        rootLayout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Children are stacked in add order: background, web view, debug text view, and
        // reloginview last so it covers everything when shown.
        backgroundView = View.inflate(mActivity, R.layout.activity_main, null);
        // This dialog is closed by onPageFinished, handler message 2 or message 3.
        progressDialog = DialogHelper.showProgress(mActivity, "加载中", false);
        rootLayout.addView(backgroundView, params0);
        rootLayout.addView(webView, params0);

        rootLayout.addView(v_test);


        FLogger.d(BuildConfig.BUILD_TYPE + "打包类型");
        // 仅debug包启用测试按钮
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            // test_click needs v_test to be added first: addView gives it
            // RelativeLayout.LayoutParams, and without them getLayoutParams would return null.
            test_click();
        }
        // Stays hidden until onPageFinished. Handler message 2 treats INVISIBLE as "page not
        // loaded yet".
        webView.setVisibility(View.INVISIBLE);
        // Replaces the splash layout set in onCreate.
        setContentView(rootLayout);
        rootLayout.addView(reloginview, params0);


        Message message = new Message();
        message.what = 2;
        // Load timeout: after 5000 ms handler message 2 hides the progress dialog and retries the
        // load if needed.
        mHandler.sendMessageDelayed(message, 5000);
    }

    private void test_click() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_test
                .getLayoutParams();
        // A 100 × 100 px tap area pinned to the top-right corner.
        params.width = 100;
        params.height = 100;
        params.topMargin = 0;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        v_test.setLayoutParams(params);

        v_test.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips between hiding the web view (GONE) and showing it again, with a
                // toast each time.
                if (is_show) {
                    progressDialog.dismiss();
                    webView.setVisibility(View.VISIBLE);
                    is_show = false;
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ToastUitl.ToastMessage(mActivity, "show the web!!");
                        }
                    });
                } else {
                    webView.setVisibility(View.GONE);
                    is_show = true;
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ToastUitl.ToastMessage(mActivity, "gone the web!!");
                        }
                    });
                }
            }
        });
    }

    /**
     * 请求游戏链接的所需参数
     */
    @Deprecated
    private void initParam() {
        // Runs on a ThreadManager worker. It requests the game URL repeatedly until the result
        // code is 0, then saves from_id and passes the result to checkResult.
        ThreadManager.getInstance().execute(new Runnable() {

            @Override
            public void run() {

                // 获取广告包对应的渠道号
                String dalvotor_package_Id = getAdvertPackageChannelId(activity);
                // Prefers the channel id from the bundled properties file; otherwise it uses the
                // DALVOTOR_ChanleId manifest meta value converted to text.
                if (TextUtils.isEmpty(dalvotor_package_Id)) {
                    int channelId = PhoneInfo.getMetaInt(activity,
                            "DALVOTOR_ChanleId");
                    dalvotor_package_Id = channelId + "";
                }

                HashMap<String, String> exec_map = new HashMap<String, String>();
                exec_map.put("channel", "dalvotor");
                exec_map.put("game_id",
                        PhoneInfo.getMetaInt(activity, "DALVOTOR_GAMEID") + "");
                exec_map.put("package_id", dalvotor_package_Id);
                exec_map.put("shell_id", shell_version + "");
                exec_map.put("shell_uuid",
                        PhoneInfo.getInstance(activity).uuidstr);

                while (true) {
                    ResultInfo resultInfo = ApiClient.getInstance(activity)
                            .getgameurl(exec_map);

                    if (resultInfo.code == 0) {
                        try {
                            // 保存渠道号
                            String childId = new JSONObject(resultInfo.data)
                                    .optString("from_id", "");
                            if (!TextUtils.isEmpty(childId)) {
                                cn.dalvotor.commonsdk.util.SpUtils.setStringValue(activity,
                                        "key_channelid", childId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Logger.d("返回结果：" + resultInfo.toString());
                        checkResult(resultInfo);
                        break;
                    } else {
                        Logger.d("拿取链接失败,正在重试");
                    }
                }
            }

        });

    }

    /**
     * 获取广告包接入的渠道号
     */
    private static final String dalvotor_package_id = "dalvotor_package_id";

    /**
     * Returns "" when the properties resource is missing or reading it throws IOException, and
     * null when the file lacks the dalvotor_package_id key.
     */
    public String getAdvertPackageChannelId(Context context) {
        String dalvotor_package_Id = "";
        try {
            if (context.getClass().getResource(
                    "/META-INF/dalvotorConfig.properties") != null) {
                Properties properties = new Properties();
                try (InputStream in = mActivity.getClass().getResourceAsStream(
                        "/META-INF/dalvotorConfig.properties")) {
                    properties.load(in);
                }
                dalvotor_package_Id = properties
                        .getProperty(MainActivity.dalvotor_package_id);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dalvotor_package_Id;
    }

    /**
     * A non-zero code shows a failure toast. Otherwise url is taken from app_game_url, and initWeb
     * runs on the UI thread unless the data is empty.
     */
    private void checkResult(ResultInfo resultInfo) {
        if (resultInfo.code != 0) {
            UIUtil.toastShortOnMain(mActivity, "获取游戏链接失败");
        } else {
            try {
                url = new JSONObject(resultInfo.data).optString("app_game_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(resultInfo.data)) {
                UIUtil.toastShortOnMain(mActivity, "服务器未配置游戏链接");
            } else {
                UIUtil.runUI(activity, new Runnable() {

                    @Override
                    public void run() {
                        initWeb();
                    }
                });

            }


        }
    }

    /**
     * Static, so it works on the static webView and mActivity, which onCreate assigns before
     * calling it. The bridge becomes the page's JavaScript object named dalvotorWebview.
     */
    @SuppressLint("JavascriptInterface")
    private static void initWeb() {
        jsBridge = JsBridge.GetIntances(mActivity, webView);
        webView.addJavascriptInterface(jsBridge, "dalvotorWebview");

        // 设置webView为硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setBackgroundResource(R.drawable.dalvotor_bg_btzz);
        // setBackgroundColor replaces the drawable set just above with a fully transparent color,
        // so the backgroundView behind it shows through.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                Log.d("dalvotor", "准备加载:" + requestUrl);
                // 只有游戏站点的页面留在带原生接口的webView里，其它站点交给浏览器打开
                String gameHost = Uri.parse(url).getHost();
                if (gameHost != null && gameHost.equalsIgnoreCase(Uri.parse(requestUrl).getHost())) {
                    return false;
                }
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
                } catch (ActivityNotFoundException e) {
                    Log.d("dalvotor", "无法打开:" + requestUrl);
                }
                // Returns true even when no app can open the link, so the web view never loads a
                // foreign page.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                Log.d("dalvotor", "开始加载" + url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("结束加载:" + url);
                // Runs after every page load, including reloads after relogin or logout, and is
                // what makes the hidden web view visible.
                progressDialog.dismiss();
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                Logger.d("进度.." + newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {

                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }
        });


    }

    /**
     * 向SDK传递角色信息。
     */
    private void sendExtData() {
        // Sends fixed role details to the SDK through the manager set in initNativeSdk.
        CommonSdkExtendData extendData = new CommonSdkExtendData();
        extendData.setRoleId("123");
        extendData.setRoleName("角色名");
        extendData.setRoleLevel("33");
        extendData.setServceId("333");
        extendData.setServceName("所在服名");
        extendData.setVipLevel("1");
        extendData.setUserMoney("100");
        manger.sendExtendData(mActivity, extendData);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. The SDK's own exit view is used when the SDK provides one;
        // otherwise the local dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 退出按钮
            if (manger != null && manger.hasExitView(this)) {
                // 有SDK退出界面
                manger.ShowExitView(this);
            } else {
                // 没有SDK退出界面，显示自己的退出弹窗
                showExitView(mActivity);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showExitView(Activity qgameActivity) {
        // A non-null exitDialog means the dialog is on screen. Both buttons reset it so a later
        // back press can open it again.
        if (exitDialog != null) {
            Log.d("dalvotor", "已弹出");
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The Material dialog theme requires API 21; older devices get the Holo light theme.
            builder = new AlertDialog.Builder(qgameActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(qgameActivity, AlertDialog.THEME_HOLO_LIGHT);
        }
        builder.setMessage("确定退出游戏?");
        builder.setCancelable(false);
        builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("dalvotor", "点击了继续游戏");
                exitDialog = null;
            }
        });
        builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("dalvotor", "点击了退出游戏");

                exitDialog = null;
                // jsBridge is cleared before finishing; onDestroy then destroys the web view and
                // tears down the SDK.
                jsBridge = null;
                mActivity.finish();
            }
        });



        exitDialog = builder.create();
        exitDialog.show();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonSdkManger.getInstance().onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonSdkManger.getInstance().onStart(mActivity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonSdkManger.getInstance().onRestart(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonSdkManger.getInstance().controlFlowView(mActivity, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The SDK floating view is hidden only on a real pause, not while the activity is
        // finishing.
        if (!mActivity.isFinishing())
            CommonSdkManger.getInstance().controlFlowView(mActivity, false);
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)// API =>11
            webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("dalvotor", "===========================onStop===================");
        CommonSdkManger.getInstance().onStop(mActivity);
    }

    @Override
    protected void onDestroy() {
        // The handler is static and can still hold delayed messages, such as the 5000 ms message
        // 2, that read webView; removing them first stops them from running after webView is
        // nulled below.
        mHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        jsBridge = null;
        CommonSdkManger.getInstance().onDestroy(mActivity);
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CommonSdkManger.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
