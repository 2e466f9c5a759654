// The captcha SDK. There is no captcha server here,
// so a verification can't be passed: it always ends in the failure callback.
package com.bytedance.bdturing;

import android.app.Activity;

import com.bytedance.bdturing.g.a.VerifyParams;

import org.json.JSONObject;

public final class a_2 {
    /** Error code given to the failure callback: the captcha service is unavailable. */
    public static final int CODE_UNAVAILABLE = 996;
    private static final a_2 INSTANCE = new a_2();

    public c_2 a;

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(c_2 config) {
        this.a = config;
        return this;
    }

    public void a(Activity activity, VerifyParams request, b_2 callback) {
        if (a != null && a.eventLogger != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("scene", request.getScene());
                params.put("result", "unavailable");
            } catch (org.json.JSONException ignored) {
            }
            a.eventLogger.a("turing_verify_result", params);
        }
        callback.a(CODE_UNAVAILABLE, null);
    }
}
