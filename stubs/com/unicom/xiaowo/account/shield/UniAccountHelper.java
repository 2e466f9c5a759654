// Stand-in for China Unicom's account shield SDK: the carrier service is not reachable here, so a
// login answers not signed in.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    private Context context;
    private String appId;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
    }

    public void login(int timeout, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "1");
            result.put("resultMsg", appId == null ? "not initialized" : "not signed in");
            result.put("traceId", "");
        } catch (JSONException ignored) {
        }
        listener.onResult(result.toString());
    }
}
