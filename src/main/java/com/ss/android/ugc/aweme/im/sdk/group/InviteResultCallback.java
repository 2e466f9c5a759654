/*
 * Receives the outcome of ChatMessageUtils.inviteMembers in the friend-chat-room invite path and
 * only logs it: the boolean flag, the returned id pairs, the number of invitees and the fragment's
 * friend-room flag. It changes no state and triggers no navigation.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InviteResultCallback
extends Lambda
implements Function2 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The invitee list passed to inviteMembers, used here only for its size.
     */
    public final List contacts;
    public final InviteSelectedMembersAction action;

    @Override
    public Object invoke(Object object, Object object2) {
        // Unboxes the untyped Function2 arguments; a first argument that is not a Boolean throws
        // ClassCastException.
        this.invoke(((Boolean) object).booleanValue(), (List) object2);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean bl, List<Pair<Long, String>> list) {
        if (PatchProxy.proxy(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0), list}, this, quickRedirect, false,
                18607).isSupported) {
            return;
        }
        AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment",
                "onConfirmButtonClicked, invite list size=" + this.contacts.size() + ", onResult, toInvite=" + bl
                + ", inviteList=" + list + "isFriendChatRoom=" + CallingInviteFriendBottomSheetFragment.accessIsFriendChatRoom(this.action.fragment));
    }

    public InviteResultCallback(List list, InviteSelectedMembersAction inviteSelectedMembersAction) {
        super(2);
        this.contacts = list;
        this.action = inviteSelectedMembersAction;
    }
}
