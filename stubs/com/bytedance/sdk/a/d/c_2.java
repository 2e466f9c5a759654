// Stand-in for the maker's passport SDK (obfuscated build): the mobile login and SMS code requests. They go
// to the passport host (AccountConfig) through the host's transport (AccountConfig's request
// executor): POST /passport/mobile/send_code/v1/ and /passport/mobile/sms_login/. A signed-in answer
// fills the session cache (uid, sec uid, number) and the session token; a failure calls back with
// the server's error code and description, or -1 and no message when no answer came.
package com.bytedance.sdk.a.d;

import com.bytedance.sdk.a.a.a.d_2;
import com.bytedance.sdk.passport.cache.CacheManager;
import com.ss.android.HttpResponse;
import com.ss.android.KeyValuePair;
import com.ss.android.account.AccountConfig;
import com.ss.android.account.AccountSdk;
import com.ss.android.token.TokenInfo;
import com.ss.android.token.TokenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public static final int UNAVAILABLE = -1;
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    /** Login with a mobile number and an SMS code. */
    public void a(String mobile, String code, String captcha, String extra, Map<String, String> params, com.bytedance.sdk.a.f.b.a.a_2 callback) {
        Map<String, String> form = new HashMap<>();
        if (params != null) {
            form.putAll(params);
        }
        form.put("mobile", mobile);
        form.put("code", code);
        com.bytedance.sdk.a.f.a.d_2 model = new com.bytedance.sdk.a.f.a.d_2();
        JSONObject answer = post("/passport/mobile/sms_login/", form);
        model.f = answer != null ? answer.optJSONObject("data") : null;
        int error = errorCode(answer);
        if (error != 0) {
            d_2<com.bytedance.sdk.a.f.a.d_2> response = new d_2<>(error, description(answer), model);
            response.i = answer;
            callback.a(response, error);
            return;
        }
        CacheManager.forContext(AccountSdk.getDependency().getContext()).setSession(
                model.f.optLong("user_id"), model.f.optString("sec_user_id"), mobile);
        TokenManager.updateTokens(AccountConfig.getInstance().getHost(),
                Collections.singletonList(new TokenInfo("x-tt-token", model.f.optString("session_key"))), true);
        d_2<com.bytedance.sdk.a.f.a.d_2> response = new d_2<>(0, null, model);
        response.i = answer;
        callback.d(response);
    }

    /** Sends an SMS code of the given type to a mobile number. */
    public void a(String mobile, int type, Map<String, String> params, com.bytedance.sdk.a.f.b.a.b_2 callback) {
        Map<String, String> form = new HashMap<>();
        if (params != null) {
            form.putAll(params);
        }
        form.put("mobile", mobile);
        form.put("type", String.valueOf(type));
        JSONObject answer = post("/passport/mobile/send_code/v1/", form);
        com.bytedance.sdk.a.f.a.e model = new com.bytedance.sdk.a.f.a.e();
        int error = errorCode(answer);
        d_2<com.bytedance.sdk.a.f.a.e> response = new d_2<>(error, description(answer), model);
        response.i = answer;
        if (error != 0) {
            callback.a(response, error);
            return;
        }
        model.retryTime = answer.optJSONObject("data").optInt("retry_time");
        callback.d(response);
    }

    /** The JSON answer of a passport POST, or null when none came. */
    static JSONObject post(String path, Map<String, String> form) {
        List<KeyValuePair> headers = new ArrayList<>();
        String token = TokenManager.getToken();
        if (token != null && !token.isEmpty()) {
            headers.add(new KeyValuePair("X-Tt-Token", token));
        }
        HttpResponse response = AccountSdk.getDependency().getRequestExecutor()
                .requestWithParams(1, "https://" + AccountConfig.getInstance().getHost() + path, form, headers);
        try {
            return response.body != null ? new JSONObject(response.body) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** 0 for a success, the server's error code, or -1 when no answer came. */
    static int errorCode(JSONObject answer) {
        if (answer == null) {
            return UNAVAILABLE;
        }
        if ("success".equals(answer.optString("message"))) {
            return 0;
        }
        JSONObject data = answer.optJSONObject("data");
        return data != null ? data.optInt("error_code", UNAVAILABLE) : UNAVAILABLE;
    }

    static String description(JSONObject answer) {
        JSONObject data = answer != null ? answer.optJSONObject("data") : null;
        return data != null && data.has("description") ? data.optString("description") : null;
    }
}
