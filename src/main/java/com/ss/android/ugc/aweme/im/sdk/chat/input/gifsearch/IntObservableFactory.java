/*
 * Creates the VersionedLiveData<Integer> behind GifSearchViewModel.loadingState. Lazy calls invoke
 * once per view model, on the first getLoadingState, so each view model holds a separate instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IntObservableFactory extends Lambda<VersionedLiveData<Integer>> implements Function0<VersionedLiveData<Integer>> {
    public static final IntObservableFactory INSTANCE = new IntObservableFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntObservableFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Integer> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13209);
        // A supported patch proxy result takes precedence. Otherwise every call builds a new
        // instance.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }
}
