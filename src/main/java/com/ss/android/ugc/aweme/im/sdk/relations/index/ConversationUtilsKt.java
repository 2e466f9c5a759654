/*
 * Converts IM conversations into IMUser entries for the recent-contact list, and renders a list of
 * users or conversations as an id string. toIMUser uses getLastActiveTime as the user's
 * friendRecTime, so pinned conversations can rank by their update time.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Iterator;
import java.util.List;

public final class ConversationUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null when the conversation has no members or when buildIMUser gives nothing.
     * Otherwise it marks the user as type 1 and a recent contact, and copies the pinned flag.
     */
    public static final IMUser toIMUser(Conversation conversation, String currentUserId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conversation, currentUserId}, null,
                changeQuickRedirect, true, 27533);
        if (proxyResult.isSupported) {
            return (IMUser) proxyResult.result;
        }
        if (conversation.getMemberCount() <= 0) {
            return null;
        } else {
            IMUser user = ImCoreUtils.buildIMUser(conversation, currentUserId);
            if (user != null) {
                user.setStickTop(conversation.isStickTop());
                user.setType(1);
                user.setFriendRecTime(getLastActiveTime(conversation));
                user.setIsRecentContact(1);
                return user;
            }
            return null;
        }
    }

    /**
     * Uses the last message's creation time, or 0 without one. A pinned conversation takes the
     * later of that and its update time. Example: message at 100 and update at 250 give 250 when
     * pinned and 100 when not.
     */
    public static final long getLastActiveTime(Conversation conversation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conversation}, null, changeQuickRedirect, true,
                27534);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        long createdAt;
        Message2 lastMsg = conversation.getLastMessage();
        if (lastMsg != null) {
            createdAt = lastMsg.getCreatedAt();
        } else {
            createdAt = 0L;
        }

        long lastMsgTime = createdAt;
        if (conversation.isStickTop()) {
            lastMsgTime = Math.max(lastMsgTime, conversation.getUpdatedTime());
        }

        return lastMsgTime;
    }

    /**
     * Writes "{id}," per item: the secUid for an IMUser, the conversation id for a Conversation,
     * and "{null}," for anything else. For example, a user s1, a conversation c9 and an Integer
     * give "{s1},{c9},{null},". An empty list gives "".
     */
    public static final String buildIdString(List<Object> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, null, changeQuickRedirect, true, 27532);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder builder = new StringBuilder();

        Object item;
        // The append sits in the loop's update clause, so it runs after the body has assigned item
        // from next().
        for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); builder.append(item instanceof IMUser ?
                "{" + ((IMContact) item).getSecUid() + "}," :
                (
                        item instanceof Conversation ?
                                "{" + ((Conversation) item).getConversationId() + "}," :
                                "{null},"
                )
        )) {
            item = iterator.next();
        }

        String idString = builder.toString();
        return idString;
    }
}
