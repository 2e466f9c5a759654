/*
 * Supplies the counter LiveData for CommonListUserActiveViewModel. Its single INSTANCE is passed
 * to LazyKt.lazy, which calls invoke on first access to get a new, empty VersionedLiveData. That
 * LiveData's value reads null until the first bump sets it to 1.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LiveCounterInitializer extends Lambda<VersionedLiveData<Integer>> implements Function0<VersionedLiveData<Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LiveCounterInitializer INSTANCE = new LiveCounterInitializer();

    public LiveCounterInitializer() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Integer> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26768);
        if (result.isSupported) {
            return (VersionedLiveData) result.result;
        }
        return new VersionedLiveData<>();
    }
}
