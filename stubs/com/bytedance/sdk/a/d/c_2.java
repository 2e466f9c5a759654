// Stand-in for the maker's passport SDK (obfuscated build): the mobile login and SMS code requests. Without a
// passport server every request fails: the callback gets error code -1 and no message.
package com.bytedance.sdk.a.d;

import com.bytedance.sdk.a.a.a.d_2;

import java.util.Map;

public final class c_2 {
    public static final int UNAVAILABLE = -1;
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    /** Login with a mobile number and an SMS code. */
    public void a(String mobile, String code, String captcha, String extra, Map<String, String> params, com.bytedance.sdk.a.f.b.a.a_2 callback) {
        callback.a(new d_2<>(UNAVAILABLE, null, new com.bytedance.sdk.a.f.a.d_2()), UNAVAILABLE);
    }

    /** Sends an SMS code of the given type to a mobile number. */
    public void a(String mobile, int type, Map<String, String> params, com.bytedance.sdk.a.f.b.a.b_2 callback) {
        callback.a(new d_2<>(UNAVAILABLE, null, new com.bytedance.sdk.a.f.a.e()), UNAVAILABLE);
    }
}
