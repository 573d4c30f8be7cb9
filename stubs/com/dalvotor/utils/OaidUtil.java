/*
 * Stand-in for the device's OAID service (MSA), which no registry serves and these machines lack.
 * The OAID of this stand-in device is the JVM system property "dalvotor.oaid", else "" (no service).
 */
package com.dalvotor.utils;

import android.content.Context;

import com.dalvotor.utils.callback.onOaidCallBack;

public class OaidUtil {
    private static final OaidUtil INSTANCE = new OaidUtil();

    public static OaidUtil getInstance() {
        return INSTANCE;
    }

    /** The real service loads its library here; the stand-in has nothing to load. */
    public void MdidSdkApplicationInit(Context context) {
    }

    /** Calls back on the caller's thread. */
    public void MdidSdkInit(Context context, onOaidCallBack callBack) {
        callBack.OnResult(System.getProperty("dalvotor.oaid", ""));
    }
}
