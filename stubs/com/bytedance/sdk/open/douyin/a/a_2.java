// Stand-in for the maker's partner-app open SDK (obfuscated build): the partner-app API of one activity: a() tells
// whether the partner app can take the request, a(request) sends it to the app, b(request) to the
// web page, a(intent, handler) reads an answer.
package com.bytedance.sdk.open.douyin.a;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface a_2 {
    boolean a();

    boolean a(Authorization.Request request);

    boolean b(Authorization.Request request);

    boolean a(Intent intent, com.bytedance.sdk.open.aweme.a.a.a_2 handler);
}
