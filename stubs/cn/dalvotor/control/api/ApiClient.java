/*
 * Stand-in for the platform's game-URL server, which is not here: it always answers that it failed.
 * Part of the common SDK's stand-in; only the shell's deprecated initParam calls it.
 */
package cn.dalvotor.control.api;

import android.content.Context;

import java.util.HashMap;

import cn.dalvotor.commonsdk.entry.ResultInfo;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance(Context context) {
        return INSTANCE;
    }

    public ResultInfo getgameurl(HashMap<String, String> params) {
        ResultInfo result = new ResultInfo();
        result.code = -1;
        result.data = "the platform's game-URL server is not reachable from this stand-in";
        return result;
    }
}
