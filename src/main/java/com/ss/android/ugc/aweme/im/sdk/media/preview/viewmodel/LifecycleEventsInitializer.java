/*
 * Supplies the initializer that MediaPreviewViewModel passes to LazyKt.lazy for its stream of
 * lifecycle events. The stream is created the first time getLifecycleEvents is read. Holders
 * observe it in registerLifecycle, and observeLifecycle hands it to a
 * MediaPreviewLifecycleObserver.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel;

import androidx.lifecycle.Lifecycle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LifecycleEventsInitializer extends Lambda<VersionedLiveData<Lifecycle.Event>> implements Function0<VersionedLiveData<Lifecycle.Event>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This shared instance holds no state; each view model's lazy calls it, so each view model
     * gets its own LiveData.
     */
    public static final LifecycleEventsInitializer INSTANCE = new LifecycleEventsInitializer();

    @Override
    public final VersionedLiveData<Lifecycle.Event> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21898);
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }

    public LifecycleEventsInitializer() {
        // The zero is the arity of this no-argument function.
        super(0);
    }
}
