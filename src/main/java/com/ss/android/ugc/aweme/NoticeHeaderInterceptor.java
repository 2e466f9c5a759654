/*
 * Retrofit interceptor that attaches credentials from the notice session to each outgoing request.
 * It copies the request's existing headers, appends X-Tt-Token, Authorization, openid, x-ss-dp and
 * Sdk-Version headers, adds access_token and webcast_app_id query parameters to the URL, and
 * passes the rebuilt request on through the chain. The session is fetched from
 * NoticeImServiceFacade on every call, so a session change applies to the next request.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.saas.CommonUtil;
import com.ss.android.ugc.aweme.im.service.service.SessionForNotice;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

@Metadata
public final class NoticeHeaderInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A non-empty token becomes "Bearer " plus the token, so "abc" gives "Bearer abc"; a null or
     * empty token falls back to CommonUtil.getDefaultAccessToken().
     */
    private final String resolveAuthorization(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2619);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (str != null && str.length() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            sb.append(str);
            return sb.toString();
        }
        return CommonUtil.getDefaultAccessToken();
    }

    /**
     * A URL that HttpUrl cannot parse is returned unchanged, with no parameters added.
     */
    private final String appendAccessToken(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2617);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        HttpUrl parsed = HttpUrl.parse(str);
        if (parsed != null) {
            HttpUrl.Builder builder = parsed.newBuilder();
            // Both values come from the current session; HashMap iteration has no fixed order, so
            // the two parameters may appear in either order.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("access_token", NoticeImServiceFacade.holder.getImService().getSessionForNotice().accessToken);
            hashMap.put("webcast_app_id", NoticeImServiceFacade.holder.getImService().getSessionForNotice().webcastAppId);
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                try {
                    // addQueryParameter appends rather than replaces, so a URL already carrying
                    // access_token ends up with two of them.
                    builder.addQueryParameter(key, value);
                } catch (Throwable th) {
                    // A failing parameter is logged with its key and skipped while the other is
                    // still added; errors raised by the logging itself are swallowed.
                    try {
                        StringBuilder sb = new StringBuilder("NoticeHeaderInterceptor addQueryParameter ");
                        sb.append(key);
                        AppLogger.logException(new Exception(sb.toString()));
                    } catch (Exception unused) {
                    }
                }
            }
            str = builder.build().toString();
        }
        return str;
    }

    @Override
    public t<?> intercept(a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 2618);
        if (proxy.isSupported) {
            return (t) proxy.result;
        }
        Request newRequest = null;
        t<?> tVar = null;
        Request request;
        if (chain != null) {
            request = chain.a();
            if (request != null) {
                Request current = chain.a();
                // Existing headers are copied first, so the new ones come after them and
                // same-named originals are kept alongside.
                List<Header> headers = current != null ? current.getHeaders() : null;
                ArrayList<Header> arrayList = new ArrayList<>();
                if (headers != null) {
                    arrayList.addAll(headers);
                }
                // Fetched once here, so all five headers describe the same session.
                SessionForNotice sessionForNotice = NoticeImServiceFacade.holder.getImService().getSessionForNotice();
                Header ttTokenHeader = new Header("X-Tt-Token", sessionForNotice.ttToken);
                Header authorizationHeader = new Header("Authorization", resolveAuthorization(sessionForNotice.accessToken));
                Header openIdHeader = new Header("openid", sessionForNotice.openId);
                String str = sessionForNotice.ssDp;
                // Only x-ss-dp is defaulted to an empty string when null; the other session values
                // are passed as they are.
                Header ssDpHeader = new Header("x-ss-dp", str != null ? str : "");
                Header sdkVersionHeader = new Header("Sdk-Version", "2");
                arrayList.add(ttTokenHeader);
                arrayList.add(authorizationHeader);
                arrayList.add(openIdHeader);
                arrayList.add(ssDpHeader);
                arrayList.add(sdkVersionHeader);
                // The URL gets the session query parameters before the builder replaces both URL
                // and headers.
                String appendAccessToken = appendAccessToken(request.getUrl());
                Request.a_2 builder = request.newBuilder();
                if (builder != null) {
                    Request.a_2 withUrl = builder.a(appendAccessToken);
                    if (withUrl != null) {
                        Request.a_2 withHeaders = withUrl.a(arrayList);
                        if (withHeaders != null) {
                            newRequest = withHeaders.a();
                        }
                    }
                }
                return chain.a(newRequest);
            }
        } else {
            request = null;
        }
        // Reached only when the chain or its request is null; a null chain or a null result ends
        // in Intrinsics.throwNpe, which throws a NullPointerException.
        if (chain != null) {
            tVar = chain.a(request);
            if (tVar != null) {
                return tVar;
            }
        }
        Intrinsics.throwNpe();
        return tVar;
    }
}
