/*
 * Reads the device's IMEI for slot 0 and turns both a null id and a refused read into an empty
 * string.
 */
package com.dalvotor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class PhoneInfoUtil {

    /**
     * The device's first IMEI, or "" where the app may not read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiFitstCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) exists only from API 26 (O); older releases fall back to getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(0) : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
