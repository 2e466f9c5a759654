package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds the IM session headers to every request of the IM API clients: the access token as
 * Authorization, the X-Tt-Token and the SDK version. Headers already on the request are kept.
 */
public final class ImHeaderInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public t<?> intercept(a_3 chain) throws IOException, InterruptedException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 29300);
        if (proxy.isSupported) {
            return (t) proxy.result;
        }
        Request request = chain.a();
        List<Header> headers = new ArrayList<>();
        if (request.getHeaders() != null) {
            headers.addAll(request.getHeaders());
        }
        headers.add(new Header("Authorization", ImSaasHelper.getAccessTokenString()));
        headers.add(new Header("X-Tt-Token", ImSaasHelper.getXTtToken()));
        headers.add(new Header("Sdk-Version", "2"));
        return chain.a(request.newBuilder().a(headers).a());
    }
}
