/*
 * Lazy initializer for BaseCache's gson delegate that returns the Gson from GsonHelper, unless
 * PatchProxy supplies one. Each cache instance calls it once, on the first use of its delegate.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Gson invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9750);
        return proxy.isSupported ? (Gson) proxy.result : GsonHelper.getGson();
    }

    /**
     * Arity 0, matching Function0.
     */
    public GsonProvider() {
        super(0);
    }
}
