/*
 * Builds, on demand, the empty VersionedLiveData of Throwable that RedPacketDetailViewModel2
 * exposes as its error channel. The view model passes this singleton to LazyKt.lazy, so invoke
 * runs once per view model, on first access.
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
public final class ErrorLiveDataProvider extends Lambda<VersionedLiveData<Throwable>> implements Function0<VersionedLiveData<Throwable>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ErrorLiveDataProvider INSTANCE = new ErrorLiveDataProvider();

    public ErrorLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Throwable> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25933);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        // It has no initial value, so observers see nothing until DetailErrorCallback posts a
        // failure.
        return new VersionedLiveData<>();
    }
}
