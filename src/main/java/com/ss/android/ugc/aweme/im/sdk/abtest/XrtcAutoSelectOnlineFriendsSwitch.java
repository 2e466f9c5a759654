/*
 * Exposes the int experiment keyed by this class as a boolean through instance.isEnabled. The
 * method returns lazyFlag, which XrtcAutoSelectOnlineFriendsSwitchInit computes once and which
 * then stays cached.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class XrtcAutoSelectOnlineFriendsSwitch {
    public static final XrtcAutoSelectOnlineFriendsSwitch instance;
    public static ChangeQuickRedirect patchRedirect;
    public static final Lazy lazyFlag;

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10928);
        // A supported PatchProxy result replaces the cached flag. The initializer's log line is
        // written only when lazyFlag is first computed, not on every call.
        return ((Boolean) (result.isSupported ? result.result : lazyFlag.getValue())).booleanValue();
    }

    static {
        XrtcAutoSelectOnlineFriendsSwitch xrtcAutoSelectOnlineFriendsSwitch = new XrtcAutoSelectOnlineFriendsSwitch();
        instance = xrtcAutoSelectOnlineFriendsSwitch;
        lazyFlag = LazyKt.lazy(XrtcAutoSelectOnlineFriendsSwitchInit.INSTANCE);
    }

}
