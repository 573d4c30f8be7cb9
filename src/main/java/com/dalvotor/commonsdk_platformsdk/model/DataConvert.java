package com.dalvotor.commonsdk_platformsdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DataConvert {

    /**
     * The page's login data from the SDK's login JSON: its userId and platformChanleId; "" when malformed.
     */
    public static String loginData(String msg) {
        try {
            JSONObject login = new JSONObject(msg);
            JSONObject data = new JSONObject();
            data.put("userId", login.getString("userId"));
            data.put("platformChanleId", login.getInt("platformChanleId"));
            return data.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
