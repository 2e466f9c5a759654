/*
 * Completion step for an existing chat room session. Once XrChatRoomSessionHelper has built the
 * participant models, it passes them with the creation and activity times to initOrUpdateSession,
 * which skips the update when nothing changed. It then registers the session with
 * SessionListManager again. It carries no callback, so the session's onInitialized keeps whatever
 * value it had.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionUpdateCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long createAt;
    public final long activeAt;
    public final XrChatRoomSession session;

    @Override
    public Object invoke(Object list) {
        invoke((List) list);
        return Unit.INSTANCE;
    }

    public SessionUpdateCallback(XrChatRoomSession xrChatRoomSession, long j, long j2) {
        super(1);
        this.session = xrChatRoomSession;
        this.createAt = j;
        this.activeAt = j2;
    }

    public final void invoke(List<XrUserModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20792).isSupported) {
            return;
        }
        this.session.initOrUpdateSession(list, this.createAt, this.activeAt);
        SessionListManager.getInstance().addObserver(this.session);
    }
}
