/*
 * Callable that wraps conversation participants into fans-group members and appends the new
 * wrappers to an ArrayList supplied by the caller. It skips any participant already in the
 * existing-member list. Each wrapper holds the participant and the user found in the local cache
 * by that participant's uid and secUid. The same list passed in is returned, so its earlier
 * contents are kept and the new wrappers follow them. The manager and conversation id are stored
 * but never read in buildMemberList.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class MemberWrapperBuilder<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupManager manager;
    public final List participants;
    public final List existingMembers;
    public final String conversationId;
    /**
     * Caller-owned output list; it is both changed and returned.
     */
    public final ArrayList result;

    @Override
    public Object call() {
        return buildMemberList();
    }

    public final ArrayList<FansGroupMember> buildMemberList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 18844);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Wrap every participant that is not already an existing member
        for (ConversationParticipant it : (List<ConversationParticipant>) this.participants) {
            // The skip uses List.contains, so it depends on the equals of the objects compared;
            // with 5 participants of which 2 match existing entries, 3 wrappers are appended.
            if (this.existingMembers.contains(it)) {
                continue;
            }

            FansGroupMember item = new FansGroupMember();
            // The long uid is turned into its decimal string to form the cache key.
            String uid = String.valueOf(it.getUid());
            item.setUser(IMUserCache.getLocalUser(uid,
                    it.getSecUid()));
            item.setMember(it);
            this.result.add(item);
        }
        return this.result;
    }

    public MemberWrapperBuilder(ArrayList arrayList, GroupManager groupManager,
                                List participants, List existingMembers,
                                String conversationId) {
        this.result = arrayList;
        this.manager = groupManager;
        this.participants = participants;
        this.existingMembers = existingMembers;
        this.conversationId = conversationId;
    }
}
