/*
 * Computes the cached flag for XrtcAutoSelectOnlineFriendsSwitch. load reads the int experiment
 * keyed by that class, logs through ImLog under the "xrtc_chatroom" tag whether it equals 1, and
 * returns the same test. invoke boxes the result for the Lazy, so the read and the log normally
 * happen once per process.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XrtcAutoSelectOnlineFriendsSwitchInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final XrtcAutoSelectOnlineFriendsSwitchInit INSTANCE;

    static {
        XrtcAutoSelectOnlineFriendsSwitchInit singleton = new XrtcAutoSelectOnlineFriendsSwitchInit();
        INSTANCE = singleton;
    }

    public XrtcAutoSelectOnlineFriendsSwitchInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final boolean load() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10927);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // ExperimentManager is asked twice: once here for the log text, and once below for the
        // returned value.
        ImLog.logInfo("xrtc_chatroom", "XrtcChatRoomAutoSelectOnlineFriends # autoSelectOnlineFriends = " + (ExperimentManager.getInstance().getIntValue(XrtcAutoSelectOnlineFriendsSwitch.class) == 1));
        // Only 1 yields true; any other value, such as 0 or 2, returns false.
        if (ExperimentManager.getInstance().getIntValue(XrtcAutoSelectOnlineFriendsSwitch.class) != 1) {
            return false;
        }
        return true;
    }

}
