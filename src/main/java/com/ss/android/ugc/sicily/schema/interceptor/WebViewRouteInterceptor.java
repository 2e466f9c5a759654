package com.ss.android.ugc.sicily.schema.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class WebViewRouteInterceptor implements IInterceptor {
    public static ChangeQuickRedirect patchRedirect;
    public final String checkAppStatusName = "checkAppStatus";
    public final String fallbackUrlParam = "fallback_url";
    public final String httpPrefix = "http://";
    public final String httpsPrefix = "https://";
    public final String lynxViewUrl = "sslocal://lynxview";
    public final String rnSchemaParam = "rn_schema";
    public final String routerOpenTag = "RouterOpen";
    public final String urlParam = "url";
    public final String webViewUrl = "sslocal://webview";

    private final boolean isWebViewRoute(RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeIntent}, this, patchRedirect, false, 65708);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : routeIntent.getHost().equals("lynxview") || routeIntent.getHost().equals("webview");
    }

    @Override // com.bytedance.router.interceptor.IInterceptor
    public boolean matchInterceptRules(RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeIntent}, this, patchRedirect, false, 65709);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String url = routeIntent.getUrl();
        // An empty or null URL never matches.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (routeIntent.getScheme().equals("http") || routeIntent.getScheme().equals("https")) {
            BulletTheme theme = BulletTheme.companion.parseFromUrl(url);
            routeIntent.setUrl(BulletTheme.companion.appendThemeParams(new Uri.Builder().scheme("sslocal").authority("webview").appendQueryParameter(this.urlParam, url), theme, true).build().toString());
            return true;
        } else if ((!Intrinsics.areEqual(routeIntent.getScheme(), "aweme") && !Intrinsics.areEqual(routeIntent.getScheme(), "sslocal")) || !Intrinsics.areEqual(routeIntent.getUri().getAuthority(), "webview")) {
            return isWebViewRoute(routeIntent);
        } else {
            BulletTheme theme = BulletTheme.companion.parseFromUrl(url);
            // Rebuilds the URL from the url query parameter of the incoming link. With fromHttpUrl
            // false, theme keys present on the incoming link keep their values, and the link's
            // other query parameters are not carried over.
            routeIntent.setUrl(BulletTheme.companion.appendThemeParams(new Uri.Builder().scheme("sslocal").authority("webview").appendQueryParameter(this.urlParam, routeIntent.getUri().getQueryParameter(this.urlParam)), theme, false).build().toString());
            return true;
        }
    }

    @Override // com.bytedance.router.interceptor.IInterceptor
    public boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, routeIntent}, this, patchRedirect, false, 65707);
        // Opens the route's current URL, which matchInterceptRules may have rewritten, and returns
        // what BulletServiceProxy reports.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : BulletServiceProxy.instance.openBulletPage(routeIntent.getUrl());
    }
}
