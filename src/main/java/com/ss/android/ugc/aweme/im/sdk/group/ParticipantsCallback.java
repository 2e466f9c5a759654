/*
 * Receives the people already in a group call room, drops each selected member whose uid is among
 * them and invites the rest through ChatMessageUtils.inviteToGroupCall, after which a nested
 * callback finishes the fragment's activity. The fragment creates it in onConfirm for list type 17
 * and hands it to getCurrentParticipants, carrying the room id and the selection built there.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParticipantsCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String roomId;
    public final Pair participant;
    public final Long uid;
    public final Long conversationId;
    public final List memberList;
    public final GroupMemberVideoChatFragment fragment;

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public ParticipantsCallback(String str, Pair rVar, Long l, Long l2, List list, GroupMemberVideoChatFragment groupMemberVideoChatFragment) {
        super(1);
        this.roomId = str;
        this.participant = rVar;
        this.uid = l;
        this.conversationId = l2;
        this.memberList = list;
        this.fragment = groupMemberVideoChatFragment;
    }

    /**
     * Example: selected uids 1, 2 and 3 with participants [2] give an invite list of 1 and 3; an
     * empty participant list invites every selected member.
     */
    public final void invoke(List<Pair<Long, String>> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19260).isSupported) {
            return;
        }
        Iterable iterable = this.memberList;
        Collection arrayList = new ArrayList();
        // Only members who are not already in the room get invited.
        for (Object obj : iterable) {
            Pair rVar = (Pair) obj;
            if (!list.isEmpty()) {
                Collection arrayList2 = new ArrayList(list.size());
                for (Pair<Long, String> first : list) {
                    arrayList2.add(first.getFirst().longValue());
                }
                if (!((List) arrayList2).contains(rVar.getFirst())) {
                    arrayList.add(obj);
                }
            } else {
                arrayList.add(obj);
            }
        }
        // Long.parseLong throws NumberFormatException if the room id is not a plain decimal
        // number; the invite is sent with the type "video_call".
        ChatMessageUtils.inviteToGroupCall(Long.parseLong(this.roomId), (List) arrayList, "video_call", new DismissCallback(this));
    }

    /**
     * Passed as the invite's no-argument callback, so the picker closes when the invite call
     * invokes it.
     */
    private static final class DismissCallback extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ParticipantsCallback callback;

        DismissCallback(ParticipantsCallback callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19259).isSupported) {
                return;
            }
            // Uses the fragment's static accessor because finishWithResult is private; this ends
            // the activity with result code 231.
            GroupMemberVideoChatFragment.accessFinishWithResult(callback.fragment);
        }
    }
}
