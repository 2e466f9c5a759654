/*
 * Creates the VersionedLiveData<Integer> behind GifSearchViewModel.errorState. Lazy calls invoke
 * once per view model, on the first getErrorState, so each view model holds its own instance.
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
public final class IntStateFactory extends Lambda<VersionedLiveData<Integer>> implements Function0<VersionedLiveData<Integer>> {
    public static final IntStateFactory INSTANCE = new IntStateFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntStateFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<Integer> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13210);
        // A supported patch proxy result takes precedence. Otherwise a new instance is built on
        // each call.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : new VersionedLiveData<>();
    }
}
