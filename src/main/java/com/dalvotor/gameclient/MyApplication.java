/*
 * Sets up app-wide services before any activity starts. attachBaseContext passes the base context
 * to CommonSdkManger first. onCreate then starts the QbSdk X5 environment, the SDK games API and
 * the OAID library; an OAID setup failure is caught and printed, so launch continues.
 */
package com.dalvotor.gameclient;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.dalvotor.commonsdk.CommonSdkManger;

import com.dalvotor.utils.OaidUtil;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends Application {
    public static final String URL = "http://h5-api.example/?ct=h5&ac=get_h5url";

    @Override
    public void onCreate() {
        QbSdk.initX5Environment(this, null);
        Log.d("dalvotor", "Dalvotor Application onCreate");
        CommonSdkManger.getInstance().initGamesApi(this);
        super.onCreate();
        try {
            OaidUtil.getInstance().MdidSdkApplicationInit(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        CommonSdkManger.getInstance().attachBaseContext(base);
        super.attachBaseContext(base);
    }
}
