/*
 * Runs once the current call participants are known and invites only the selected contacts who are
 * not already participants. Each contact becomes a Pair of numeric user id and a string id, and a
 * pair is dropped when its id equals the first element of any participant. In a friend chat room
 * the rest go to ChatMessageUtils.inviteMembers, one invite event is tracked per invitee and the
 * fragment finishes at once. Otherwise they go to inviteToGroupCall tagged "video_call", and the
 * fragment finishes only from that call's completion callback.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import kotlin.text.StringsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.image.UserInfoKt;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

@Metadata
public final class InviteSelectedMembersAction
extends Lambda
implements Function1 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The selection captured when the confirm button was pressed.
     */
    public final List contacts;
    public final CallingInviteFriendBottomSheetFragment fragment;

    @Override
    public Object invoke(Object object) {
        this.invoke((List) object);
        return Unit.INSTANCE;
    }

    /**
     * participants are the pairs reported by getCurrentParticipants; only their Long first
     * elements are compared.
     */
    public final void invoke(List<Pair<Long, String>> participants) {
        if (PatchProxy.proxy(new Object[]{participants}, this, quickRedirect, false, 18608).isSupported) {
            return;
        }
        if (CallingInviteFriendBottomSheetFragment.accessIsFriendChatRoom(this.fragment)) {
            Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.contacts, 10));
            for (Object item : this.contacts) {
                IMContact contact = (IMContact) item;
                if (contact == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                IMUser user = (IMUser) contact;
                // Stays -1 when the uid is null.
                long userId = -1L;
                String uid = user.getUid();
                if (uid != null) {
                    userId = StringsKt.toLongOrNull(uid);
                }
                String secUid = user.getSecUid();
                pairs.add(new Pair<>(userId, secUid));
            }
            Collection filtered = new ArrayList<>();
            for (Object item : (List) pairs) {
                Pair pair = (Pair) item;
                // With no participants every pair is kept. Otherwise the id list is rebuilt for
                // each pair, so the cost is pairs times participants. For example, selected ids 10
                // and 20 with participant 20 leave only the pair for 10.
                if (!participants.isEmpty()) {
                    Collection participantIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
                    for (Pair<Long, String> participant : participants) {
                        participantIds.add(((Number) participant.getFirst()).longValue());
                    }
                    if (((List) participantIds).contains(pair.getFirst())) {
                        continue;
                    }
                }
                filtered.add(item);
            }
            List toInvite = (List) filtered;
            String callingId = this.fragment.callingId;
            // A null callingId sends -1 as the call id.
            ChatMessageUtils.inviteMembers(callingId != null
                    ? StringsKt.toLongOrNull(callingId) : -1L, toInvite, true, new InviteResultCallback(toInvite, this));
            // One trackInvite call per invitee, each with the call id and "1" for the owner or "0"
            // otherwise.
            for (Object member : toInvite) {
                ImEventTracker.trackInvite(this.fragment.callingId, this.fragment.isOwner ? "1" : "0");
            }
            // Finishes straight away, without waiting for InviteResultCallback.
            CallingInviteFriendBottomSheetFragment.accessFinishWithResult(this.fragment);
            return;
        }
        Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.contacts, 10));
        for (IMContact contact : (Iterable<IMContact>) this.contacts) {
            if (contact == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            // Long.parseLong throws NumberFormatException on a null or non-numeric uid, which
            // stops the whole invite before anything is sent.
            Long userId = Long.parseLong(((IMUser) contact).getUid());
            // The second element comes from UserInfoKt.resolveUserId here, while the friend-room
            // branch uses getSecUid.
            String resolvedId = UserInfoKt.resolveUserId(contact);
            pairs.add(new Pair<>(userId, resolvedId));
        }
        Iterable mutablePairs = TypeIntrinsics.asMutableList(pairs);
        Collection filtered = new ArrayList<>();
        for (Object item : mutablePairs) {
            Pair pair = (Pair) item;
            if (!participants.isEmpty()) {
                Collection participantIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
                for (Pair<Long, String> participant : participants) {
                    participantIds.add(((Number) participant.getFirst()).longValue());
                }
                if (((List) participantIds).contains(pair.getFirst())) {
                    continue;
                }
            }
            filtered.add(item);
        }
        List toInvite = (List) filtered;
        String callingId = this.fragment.callingId;
        // A null callingId throws here through throwNpe before any invite is sent; a non-numeric
        // one makes parseLong throw below.
        if (callingId == null) {
            Intrinsics.throwNpe();
        }
        @Metadata
        final class InviteCompletedAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18606).isSupported) {
                    return;
                }
                // The fragment closes only when inviteToGroupCall invokes this completion.
                CallingInviteFriendBottomSheetFragment.accessFinishWithResult(InviteSelectedMembersAction.this.fragment);
            }

            public InviteCompletedAction() {
                super(0);
            }
        }
        ChatMessageUtils.inviteToGroupCall(Long.parseLong(callingId), toInvite, "video_call", new InviteCompletedAction());
    }

    public InviteSelectedMembersAction(List list, CallingInviteFriendBottomSheetFragment callingInviteFriendBottomSheetFragment) {
        super(1);
        this.contacts = list;
        this.fragment = callingInviteFriendBottomSheetFragment;
    }
}
