/*
 * Carries one intercepted exchange as six mutable public fields: a generic request and response, a
 * WebView, a JSONObject of extras, a RuntimeException and an InterceptAction. The mask constructor
 * fills in defaults, and the no-argument constructor calls it with every bit set. equals, hashCode
 * and toString each first call PatchProxy.proxy and return its result when isSupported is true.
 * Otherwise they work over the same six fields, so equal contexts hash alike.
 */
package com.ss.android.ugc.aweme.net.model;

import android.webkit.WebView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class InterceptContext<Q, R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nothing checks these fields, and any of the six may be null.
     */
    public InterceptAction action;
    public RuntimeException exception;
    public JSONObject extra;
    public Q request;
    public R response;
    public WebView webView;

    public InterceptContext() {
        // 63 is 1+2+4+8+16+32, so all six bits are set: request, response, webView, extra and
        // exception become null, and action becomes CONTINUE.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Stores each argument as given, with no null checks, including for action.
     */
    public InterceptContext(Q request, R response, WebView webView, JSONObject extra, RuntimeException exception, InterceptAction action) {
        this.request = request;
        this.response = response;
        this.webView = webView;
        this.extra = extra;
        this.exception = exception;
        this.action = action;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public InterceptContext(Object request, Object response, WebView webView, JSONObject extra, RuntimeException exception, InterceptAction action, int mask, DefaultConstructorMarker marker) {
        // Bit values in argument order are 1, 2, 4, 8, 16 and 32. The default is null for the
        // first five and CONTINUE for action, so mask 32 keeps the five given values and only
        // swaps action.
        this((Q) ((mask & 1) != 0 ? null : request), (R) ((mask & 2) == 0 ? response : null), (mask & 4) != 0 ? null : webView, (mask & 8) != 0 ? null : extra, (mask & 16) != 0 ? null : exception, (mask & 32) != 0 ? InterceptAction.CONTINUE : action);
    }

    /**
     * Equal when it is the same instance, or another InterceptContext whose six fields each pass
     * Intrinsics.areEqual in turn.
     */
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33076);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof InterceptContext)) {
                return false;
            }
            InterceptContext interceptContext = (InterceptContext) obj;
            if (!Intrinsics.areEqual(this.request, interceptContext.request) || !Intrinsics.areEqual(this.response, interceptContext.response) || !Intrinsics.areEqual(this.webView, interceptContext.webView) || !Intrinsics.areEqual(this.extra, interceptContext.extra) || !Intrinsics.areEqual(this.exception, interceptContext.exception) || !Intrinsics.areEqual(this.action, interceptContext.action)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33075);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Q q = this.request;
        int i = 0;
        // This is the usual 31-multiplier chain in field order, with a null field counting as 0,
        // so a context whose fields are all null hashes to 0.
        int hashCode = ((q != null ? q.hashCode() : 0) * 31) + (this.response != null ? this.response.hashCode() : 0);
        WebView webView = this.webView;
        int hashCode2 = ((webView != null ? webView.hashCode() : 0) + (hashCode * 31)) * 31;
        JSONObject extra = this.extra;
        int hashCode3 = (hashCode2 + (extra != null ? extra.hashCode() : 0)) * 31;
        RuntimeException exception = this.exception;
        int hashCode4 = (hashCode3 + (exception != null ? exception.hashCode() : 0)) * 31;
        InterceptAction action = this.action;
        if (action != null) {
            i = action.hashCode();
        }
        return hashCode4 + i;
    }

    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33077);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "InterceptContext(request=" + this.request + ", response=" + this.response + ", webView=" + this.webView + ", extra=" + this.extra + ", exception=" + this.exception + ", action=" + this.action + ")";
    }
}
