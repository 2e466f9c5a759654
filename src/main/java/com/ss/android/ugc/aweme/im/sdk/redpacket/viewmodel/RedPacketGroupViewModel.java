/*
 * Extends the send view model with one extra piece of state, the chosen red packet type. The type
 * lives in a lazily created VersionedLiveData that starts at GROUP_RANDOM. Callers get the
 * activity-scoped instance through Factory.getViewModel and read or change the type through
 * getGroupLiveData.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketGroupViewModel extends RedPacketSendViewModel {

    /**
     * Built by GroupLiveDataProvider on first access, so the seed value is set at that point, not
     * when the view model is constructed.
     */
    public final Lazy groupLiveDataLazy = LazyKt.lazy(GroupLiveDataProvider.INSTANCE);

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Factory Companion = new Factory(null);

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RedPacketGroupViewModel getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 25948);
            if (proxy.isSupported) {
                return (RedPacketGroupViewModel) proxy.result;
            }
            // Scoped to the activity, so every fragment that asks with the same activity shares
            // one instance and one selected type.
            return ViewModelProviders.of(fragmentActivity).get(RedPacketGroupViewModel.class);
        }
    }

    public final VersionedLiveData<RedPacketType> getGroupLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25951);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        // Returns the same holder on every call once it exists, so a type written through it
        // reaches all observers of the shared view model.
        return (VersionedLiveData) this.groupLiveDataLazy.getValue();
    }
}
