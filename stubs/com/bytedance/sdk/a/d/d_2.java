// Stand-in for the maker's passport SDK (obfuscated build): gives the logout client. Without a passport server
// no session exists to end, so every logout answers with error code -1 (not signed in).
package com.bytedance.sdk.a.d;

import com.bytedance.sdk.a.a.a.a_2;
import com.bytedance.sdk.a.a.a.c_2;
import com.bytedance.sdk.a.a.f;

import java.util.Map;

public final class d_2 implements f {
    public static final int NOT_SIGNED_IN = -1;
    private static final d_2 instance = new d_2();

    public static f a() {
        return instance;
    }

    @Override
    public void a(String logoutFrom, Map<String, String> extra, a_2<c_2> callback) {
        if (callback != null) {
            callback.a(new c_2(NOT_SIGNED_IN, null));
        }
    }
}
