/*
 * Lazy initializer for the back-event stream. invoke builds a new, empty VersionedLiveData of
 * BackAction unless PatchProxy supplies a result. The view model's onBackPressed posts
 * PERFORM_BACK into this stream, and each BackEventObserver registered through observeBackEvents
 * reads from it.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EventLiveDataFactory extends Lambda<VersionedLiveData<BackAction>> implements Function0<VersionedLiveData<BackAction>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EventLiveDataFactory INSTANCE = new EventLiveDataFactory();

    public EventLiveDataFactory() {
        super(0);
    }

    @Override
    public final VersionedLiveData<BackAction> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24224);
        if (result.isSupported) {
            return (VersionedLiveData) result.result;
        }
        return new VersionedLiveData<>();
    }
}
