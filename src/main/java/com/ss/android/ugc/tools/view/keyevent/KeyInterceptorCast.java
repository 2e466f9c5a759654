/*
 * Narrows an arbitrary object to KeyInterceptorHost, returning null when the object does not
 * implement it. Callers can therefore test for a host without risking a ClassCastException.
 */
package com.ss.android.ugc.tools.view.keyevent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class KeyInterceptorCast {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeyInterceptorHost asKeyInterceptorHost(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 71608);
        if (result.isSupported) {
            return (KeyInterceptorHost) result.result;
        }
        // A null argument also fails instanceof, so null in gives null out.
        if (!(obj instanceof KeyInterceptorHost)) {
            obj = null;
        }
        return (KeyInterceptorHost) obj;
    }
}
