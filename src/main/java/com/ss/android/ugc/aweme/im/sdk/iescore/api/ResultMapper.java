/*
 * Map step of the fetchMisc stream: it turns the emitted token string into a RebootMiscModel, so
 * the caller receives a model rather than a raw string.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.reboot.RebootMiscModel;

public final class ResultMapper<T, R> implements Function<T, R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    public final RebootMiscModel map(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21003);
        if (proxy.isSupported) {
            return (RebootMiscModel) proxy.result;
        }
        // The first constructor argument is always false, and the string passed in, here the
        // token, becomes the second; an empty string would pass through as is.
        return new RebootMiscModel(false, str);
    }

    @Override // Function
    public Object apply(Object obj) {
        return map((String) obj);
    }
}
