/*
 * Singleton that turns a room's uid and secondary id lists into participant models and hands them
 * to a new or existing XrChatRoomSession, gated by an experiment flag read once at class load.
 * insertOrUpdateChatRoomSession looks the room up in SessionListManager and picks
 * SessionCreateCallback or SessionUpdateCallback. It passes the chosen callback to
 * buildXrUserModelList, which fetches each user and orders followed users first. A shared
 * uid-to-model map caches fetched users across rooms, and a volatile flag records whether the
 * session list schedule has started.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentCounter;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class XrChatRoomSessionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final XrChatRoomSessionHelper INSTANCE = new XrChatRoomSessionHelper();
    public static final boolean isSessionEntrance = ImExperimentCounter.instance.isEnabled();
    /**
     * SessionUserCollector adds to it after each fetch; this class only reads it, so that a known
     * uid reuses its existing model.
     */
    public static final Map<String, XrUserModel> sessionMap = new LinkedHashMap();
    public static volatile boolean scheduleStarted;

    public final Map<String, XrUserModel> getSessionMap() {
        return sessionMap;
    }

    public final boolean isScheduleStarted() {
        return scheduleStarted;
    }

    public final void setScheduleStarted(boolean z) {
        scheduleStarted = z;
    }

    public final void onSessionListScheduleStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20796).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSessionHelper", "onSessionListFragmentScheduleStart ");
        scheduleStarted = true;
    }

    public final void deleteChatRoomSession(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20794).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSessionHelper", "deleteChatRoomSession roomId: " + str);
        SessionListManager.getInstance().removeNoticeSessionById(str);
    }

    /**
     * Secondary ids are matched to uids by index and read only for uncached uids, so a shorter
     * list2 can throw IndexOutOfBoundsException.
     */
    private final void buildXrUserModelList(List<String> list, List<String> list2, Function1<? super List<XrUserModel>, Unit> onBuilt) {
        if (PatchProxy.proxy(new Object[]{list, list2, onBuilt}, this, changeQuickRedirect, false, 20795).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSessionHelper", "buildXrUserModelList " + list.size());
        final List<XrUserModel> arrayList = new ArrayList<>();
        ArrayList<XrUserModel> arrayList2 = new ArrayList<>();
        int i = 0;
        for (String str : list) {
            XrUserModel userModel = sessionMap.get(str);
            if (userModel == null) {
                userModel = new XrUserModel(str, list2.get(i), null, null, null, 28, null);
            }
            userModel.fetchUserInfo(new SessionUserCollector(str, arrayList, arrayList2));
            i++;
        }
        // Followed users come before the others, and both lists hold only the users whose fetch
        // callbacks ran before the loop ended.
        arrayList.addAll(arrayList2);
        onBuilt.invoke(arrayList);
    }

    public final void insertOrUpdateChatRoomSession(String str, List<String> list, List<String> list2, long j, long j2, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{str, list, list2, new Long(j), new Long(j2), function0}, this, changeQuickRedirect, false, 20793).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_chatroom_XrChatRoomSessionHelper", "insertOrUpdateChatRoomSession isSessionEntrance: " + isSessionEntrance + " roomId: " + str + " imUidList: " + list.size() + ", createAt: " + j + ", activeAt: " + j2);
        // With the experiment flag off the call does nothing, and function0 is never run.
        if (isSessionEntrance) {
            SessionRequest noticeSession = SessionListManager.getInstance().getNoticeSession(str);
            // A session stored under this room id but of another type is treated as absent, so a
            // fresh XrChatRoomSession is built.
            if (!(noticeSession instanceof XrChatRoomSession)) {
                noticeSession = null;
            }
            XrChatRoomSession xrChatRoomSession = (XrChatRoomSession) noticeSession;
            if (xrChatRoomSession != null) {
                // An existing session keeps its onInitialized; function0 is passed on only when a
                // session is created.
                buildXrUserModelList(list, list2, new SessionUpdateCallback(xrChatRoomSession, j, j2));
            } else {
                XrChatRoomSession xrChatRoomSession2 = new XrChatRoomSession(str);
                INSTANCE.buildXrUserModelList(list, list2, new SessionCreateCallback(xrChatRoomSession2, list, list2, j, j2, function0));
            }
        }
    }
}
