/*
 * Supplier used as a Kotlin lazy initializer that builds an empty VersionedLiveData<Boolean>.
 * TeenageModeManager.teenModeLiveDataLazy holds the shared INSTANCE, so every reader of the
 * teen-mode flag observes one LiveData object.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LiveDataInitializer extends Lambda<VersionedLiveData<Boolean>> implements Function0<VersionedLiveData<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    public LiveDataInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final VersionedLiveData<Boolean> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9883);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }
}
