/*
 * Completion step for a newly created chat room session. It receives the participant models built
 * by XrChatRoomSessionHelper and passes them, with the creation and activity times, to
 * initOrUpdateSession. It then registers the session with SessionListManager as an observer and
 * stores the caller's callback on it. The uid and secondary id lists are kept as fields from
 * construction.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionCreateCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function0<Unit> callback;
    public final long createAt;
    public final long activeAt;
    public final List<String> imUidList;
    public final XrChatRoomSession session;
    public final List<String> secondaryIds;

    @Override
    public Object invoke(Object list) {
        invoke((List) list);
        return Unit.INSTANCE;
    }

    public final void invoke(List<XrUserModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20791).isSupported) {
            return;
        }
        this.session.initOrUpdateSession(list, this.createAt, this.activeAt);
        SessionListManager.getInstance().addObserver(this.session);
        // Stored on the session rather than run here; it runs after the user confirms deleting the
        // session from its action dialog.
        this.session.onInitialized = this.callback;
    }

    public SessionCreateCallback(XrChatRoomSession xrChatRoomSession, List list, List list2, long j, long j2, Function0 function0) {
        super(1);
        this.session = xrChatRoomSession;
        this.imUidList = list;
        this.secondaryIds = list2;
        this.createAt = j;
        this.activeAt = j2;
        this.callback = function0;
    }
}
