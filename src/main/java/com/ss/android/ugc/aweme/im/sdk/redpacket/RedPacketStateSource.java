/*
 * Supplies the red-packet feature's switches as VersionedLiveData booleans: group, open and send
 * enablement, page visibility, and a pending flag, together with an overall isEnabled check.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface RedPacketStateSource {

    @Metadata
    final class RedPacketStateHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns true only when the group state currently holds exactly true; a null or false
         * value gives false.
         */
        public static boolean isGroupEnabled(RedPacketStateSource redPacketStateSource) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketStateSource}, null, changeQuickRedirect, true, 25308);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            VersionedLiveData<Boolean> groupEnabledState = redPacketStateSource.getGroupEnabledState();
            return Intrinsics.areEqual(groupEnabledState.getValue(), (Object) true);
        }
    }

    VersionedLiveData<Boolean> getGroupEnabledState();

    VersionedLiveData<Boolean> getOpenEnabledState();

    VersionedLiveData<Boolean> getSendEnabledState();

    VersionedLiveData<Boolean> getPageVisibleState();

    VersionedLiveData<Boolean> getPendingState();

    boolean isEnabled();
}
