/*
 * Creates the lazily built holder of the selected red packet type for RedPacketGroupViewModel.
 * Unlike the other providers, it seeds a starting value, so the group type is GROUP_RANDOM before
 * anything changes it.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupLiveDataProvider extends Lambda<VersionedLiveData<RedPacketType>> implements Function0<VersionedLiveData<RedPacketType>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final GroupLiveDataProvider INSTANCE = new GroupLiveDataProvider();

    public GroupLiveDataProvider() {
        super(0);
    }

    @Override
    public final VersionedLiveData<RedPacketType> invoke() {
        // A supported PatchProxy result replaces the seeded holder, so that path may return a
        // holder without the GROUP_RANDOM default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25949);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        VersionedLiveData<RedPacketType> versionedLiveData = new VersionedLiveData<>();
        // Because of this seed, the first read through getGroupLiveData returns GROUP_RANDOM
        // rather than null.
        versionedLiveData.setValue(RedPacketType.GROUP_RANDOM);
        return versionedLiveData;
    }
}
