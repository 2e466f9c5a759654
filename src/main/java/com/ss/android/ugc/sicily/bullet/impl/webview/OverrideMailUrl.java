/*
 * Lets a WebView hand mailto links to another app. shouldOverrideUrlLoading parses the URL, and
 * when the scheme is mailto and a top activity is tracked, it starts an ACTION_SENDTO intent from
 * that activity and reports the URL as handled. Every other URL, or a mailto with no top activity,
 * returns false. The static factory hands out either a registered service or one shared instance.
 */
package com.ss.android.ugc.sicily.bullet.impl.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.bullet.api.IWebViewService;

import kotlin.jvm.internal.Intrinsics;

/**
 * 如果url是mailto， 拉起另一个应用做邮件服务
 */
public final class OverrideMailUrl implements IWebViewService {
    /**
     * Patch hook that PatchProxy checks at the start of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Returns the registered IWebViewService, otherwise a lazily created shared OverrideMailUrl.
    public static IWebViewService createIWebViewServicebyMonsterPlugin(boolean allowFallback) {
        Object service = ServiceLookup.findService(IWebViewService.class, allowFallback);
        if (service != null) {
            return (IWebViewService) service;
        }
        if (ServiceLookup.webViewService == null) {
            synchronized (IWebViewService.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (ServiceLookup.webViewService == null) {
                    ServiceLookup.webViewService = new OverrideMailUrl();
                }
            }
        }
        return (OverrideMailUrl) ServiceLookup.webViewService;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String overUrl) {
        // If the patch proxy reports the call as supported, its boxed result is returned in place
        // of the normal handling.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, overUrl}, this, changeQuickRedirect, false, 46764);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (overUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(overUrl);
        final Activity activity = ActivityTracker.Companion.getInstance().getTopActivity();
        String scheme = uri.getScheme();
        // areEqual tolerates null, so a URL without a scheme just fails this test instead of
        // throwing.
        if (Intrinsics.areEqual((Object) scheme, (Object) "mailto")) {
            if (activity != null) {
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
                return true;
            }
        }
        // False tells the caller this URL was not handled here.
        return false;
    }
}
