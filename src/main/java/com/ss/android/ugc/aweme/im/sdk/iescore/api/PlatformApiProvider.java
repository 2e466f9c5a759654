/*
 * Creates the PlatformApi Retrofit client when PlatformApiImpl's lazy value is first read. It
 * looks up the RetrofitFactory service, builds a client on ImConstants.API_BASE_URL and creates
 * the interface implementation from its annotations.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlatformApiProvider extends Lambda<PlatformApi> implements Function0<PlatformApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlatformApiProvider INSTANCE = new PlatformApiProvider();

    @Override
    public final PlatformApi invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21008);
        if (proxy.isSupported) {
            return (PlatformApi) proxy.result;
        }
        // Each invoke builds a new client; reuse comes only from the lazy wrapper that calls this
        // once.
        return ServiceLocator.getInstance().getService(RetrofitFactory.class).createBuilder(ImConstants.API_BASE_URL).build().create(PlatformApi.class);
    }

    public PlatformApiProvider() {
        super(0);
    }
}
