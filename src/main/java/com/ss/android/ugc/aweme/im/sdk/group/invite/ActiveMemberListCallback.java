/*
 * Handles a loaded member list for the view model. It collects the managers into the caller's list
 * and drops owner rows from the rest. It then either hands the remaining members to the view
 * model's live-fans sort or sorts them by sort weight and publishes them itself. The managers list
 * is shared with GroupMemberListVM, which later stores it through setContacts.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActiveMemberListCallback extends Lambda implements Function1 {
    /**
     * This list is appended to and never cleared, so repeated calls add to whatever it already
     * holds.
     */
    public final ArrayList managers;
    public final GroupMemberListVM viewModel;

    @Override
    public Object invoke(Object members) {
        invoke((List<FansGroupMember>) members);
        return Unit.INSTANCE;
    }

    public final void invoke(List<FansGroupMember> members) {
        // A null list publishes nothing.
        if (members != null) {
            Collection otherUsers = new ArrayList<>();
            Iterator<FansGroupMember> iterator = members.iterator();

            while (iterator.hasNext()) {
                FansGroupMember member = iterator.next();
                ConversationParticipant participant = member.getMember();
                // Only non-owner managers are collected here. The check just below also leaves
                // owner rows out of otherUsers, so the owner reaches neither list.
                if (participant == null || participant.getRole() != GroupRole.OWNER.getValue()) {
                    ConversationParticipant managerParticipant = member.getMember();
                    if (managerParticipant != null && managerParticipant.getRole() == GroupRole.MANAGER.getValue()) {
                        managers.add(member);
                    }
                }

                ConversationParticipant ownerParticipant = member.getMember();
                if (ownerParticipant != null && ownerParticipant.getRole() == GroupRole.OWNER.getValue()) {
                    continue;
                }
                otherUsers.add(member);
            }

            List otherList = (List) otherUsers;
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(viewModel.groupId);

            // Fans-created groups go through the asynchronous live-admin sort, which publishes the
            // list itself.
            if (ImCoreUtils.isFansCreated(conversation)) {
                GroupMemberListVM.sortLiveFansMembersOf(viewModel, otherList, conversation, managers);
            } else {
                // Members are sorted ascending by sort weight. The managers list becomes the view
                // model's contacts before the member list and section index are published.
                List sorted = CollectionsKt.sortedWith((Iterable) otherList, new ActiveMemberSortComparator());
                if (sorted != null) {
                    viewModel.setContacts(managers);
                    viewModel.mMemberList.setValue(sorted);
                    viewModel.mSectionIndexer.setValue(ContactHelper.instance.splitSections(sorted));
                }
            }
        }
    }

    public ActiveMemberListCallback(ArrayList managers, GroupMemberListVM viewModel) {
        // Arity 1 matches Function1.
        super(1);
        this.managers = managers;
        this.viewModel = viewModel;
    }
}
