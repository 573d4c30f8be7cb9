/*
 * Gives each install a random UUID that lives across launches and reads integer application
 * meta-data. The first construction creates the UUID and stores it under "uuid" in the private
 * preferences "dalvotor_phoneinfo"; later constructions read the stored value back. getInstance
 * keeps one shared object per process, so the id is read once.
 */
package com.dalvotor.commonsdk_platformsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PhoneInfo {
    private static PhoneInfo instance;
    /** An id of this install, kept in preferences. */
    public final String uuidstr;

    private PhoneInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dalvotor_phoneinfo", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        // A missing key comes back as "", so an empty stored value is treated as absent and
        // replaced with a new UUID.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        uuidstr = uuid;
    }

    /**
     * Synchronized so two threads cannot both build an instance; only the first caller's context
     * is used, and later contexts are ignored.
     */
    public static synchronized PhoneInfo getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneInfo(context);
        }
        return instance;
    }

    /**
     * The application's integer meta-data, 0 when absent.
     */
    public static int getMetaInt(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key or a non-int value, which matches the 0
            // returned when there is no meta-data bundle or no package.
            return appInfo.metaData == null ? 0 : appInfo.metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
