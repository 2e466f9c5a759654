// Stand-in for the maker's partner-app open SDK (obfuscated build): makes the partner-app API. The partner app cannot be
// reached here: it reports itself not available, neither the app nor the web page takes a
// request, and any intent handed back is unreadable, so the handler hears a(intent).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public final class a_2 {
    private static volatile b_2 config;

    private a_2() {
    }

    public static void a(b_2 douyinConfig) {
        config = douyinConfig;
    }

    public static com.bytedance.sdk.open.douyin.a.a_2 a(Activity activity) {
        return new com.bytedance.sdk.open.douyin.a.a_2() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean a(Authorization.Request request) {
                return false;
            }

            @Override
            public boolean b(Authorization.Request request) {
                return false;
            }

            @Override
            public boolean a(Intent intent, com.bytedance.sdk.open.aweme.a.a.a_2 handler) {
                handler.a(intent);
                return false;
            }
        };
    }
}
