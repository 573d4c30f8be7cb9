/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls. Its login view is a plain dialog
 * whose account is taken as given; it has no exit view, and the lifecycle calls have nothing to do.
 */
package cn.dalvotor.commonsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;

import com.dalvotor.commonsdk_platformsdk.util.PhoneInfo;

import org.json.JSONObject;

import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;

public class CommonSdkManger {
    private static final CommonSdkManger INSTANCE = new CommonSdkManger();
    private CommonSdkCallBack callBack;
    private String currentUserId = "";
    private CommonSdkExtendData extendData;

    public static CommonSdkManger getInstance() {
        return INSTANCE;
    }

    public void initGamesApi(Application application) {
    }

    public void attachBaseContext(Context base) {
    }

    public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.callBack = callBack;
        callBack.initOnFinish("init success", 0);
    }

    public int getChanleId(Context context) {
        return PhoneInfo.getMetaInt(context, "DALVOTOR_ChanleId");
    }

    public void showLoginView(Activity activity, Object param) {
        showLogin(activity, "登录");
    }

    public void showReLogionView(Activity activity, Object param) {
        showLogin(activity, "重新登录");
    }

    private void showLogin(final Activity activity, String title) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = account.getText().toString().trim();
                        if (!userId.isEmpty()) {
                            currentUserId = userId;
                        }
                        callBack.loginOnFinish("{\"userId\":" + JSONObject.quote(userId)
                                + ",\"platformChanleId\":" + getChanleId(activity) + "}", 0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.loginOnFinish("login cancelled", -1);
                    }
                })
                .show();
    }

    public String getCurrentUserId(Context context) {
        return currentUserId;
    }

    public boolean hasExitView(Context context) {
        return false;
    }

    public void ShowExitView(Activity activity) {
        callBack.exitViewOnFinish("exit", 0);
    }

    public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.extendData = extendData;
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void controlFlowView(Activity activity, boolean show) {
    }
}
