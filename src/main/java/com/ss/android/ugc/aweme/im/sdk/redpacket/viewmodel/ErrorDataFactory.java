/*
 * Creates the empty VersionedLiveData of Throwable that RedPacketOpenViewModel lazily holds as its
 * error channel, which OpenErrorAction fills after a failed open call.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorDataFactory extends Lambda<VersionedLiveData<Throwable>> implements Function0<VersionedLiveData<Throwable>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorDataFactory INSTANCE = new ErrorDataFactory();

    @Override
    public final VersionedLiveData<Throwable> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25922);
        // When PatchProxy.proxy reports isSupported, its result replaces the new live data;
        // otherwise each call yields a separate, empty instance.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public ErrorDataFactory() {
        super(0);
    }
}
