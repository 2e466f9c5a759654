/*
 * Static helpers that store and read a named value per PropertyHolder through CommonModelManager,
 * each first letting PatchProxy.proxy handle the call.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PropertyAccessorKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void setValue(PropertyHolder holder, String str, Object obj) {
        if (!PatchProxy.proxy(new Object[]{holder, str, obj}, null, changeQuickRedirect, true, 2600).isSupported) {
            CommonModelManager.putValue(holder, str, obj);
        }
    }

    public static final <R> R getValue(PropertyHolder holder, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{holder, str}, null, changeQuickRedirect, true, 2601);
        if (proxy.isSupported) {
            // The cast to R is unchecked, so a wrong R fails with ClassCastException only where
            // the caller uses the value.
            return (R) proxy.result;
        }
        return CommonModelManager.findValue(holder, str);
    }
}
