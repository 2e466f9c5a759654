// Stand-in for the maker's passport SDK (obfuscated build): gives the logout client. A logout asks the
// passport server to end the session of the current token (POST /passport/user/logout/); once it
// answers success, the session cache and the token are cleared and the callback gets code 0, else the server's
// error code and description (-1 when no answer came).
package com.bytedance.sdk.a.d;

import com.bytedance.sdk.a.a.a.a_2;
import com.bytedance.sdk.a.a.a.c_2;
import com.bytedance.sdk.a.a.f;
import com.bytedance.sdk.passport.cache.CacheManager;
import com.ss.android.account.AccountSdk;
import com.ss.android.token.TokenCore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class d_2 implements f {
    public static final int NOT_SIGNED_IN = -1;
    private static final d_2 instance = new d_2();

    public static f a() {
        return instance;
    }

    @Override
    public void a(String logoutFrom, Map<String, String> extra, a_2<c_2> callback) {
        Map<String, String> form = new HashMap<>();
        if (extra != null) {
            form.putAll(extra);
        }
        form.put("logout_from", logoutFrom);
        JSONObject answer = com.bytedance.sdk.a.d.c_2.post("/passport/user/logout/", form);
        int error = com.bytedance.sdk.a.d.c_2.errorCode(answer);
        if (error == 0) {
            CacheManager.forContext(AccountSdk.getDependency().getContext()).clear();
            TokenCore.getInstance().clearToken();
        }
        if (callback != null) {
            c_2 response = new c_2(error, com.bytedance.sdk.a.d.c_2.description(answer));
            response.i = answer;
            callback.a(response);
        }
    }
}
