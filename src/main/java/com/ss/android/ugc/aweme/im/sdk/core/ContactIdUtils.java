package com.ss.android.ugc.aweme.im.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ids of share and pick targets: a user stands for its single chat, a conversation for itself.
 */
public final class ContactIdUtils {
    private ContactIdUtils() {
    }

    /**
     * Opens the user's profile through the host; enterFrom names the IM screen it is opened from
     * and goes with the request, tag names the calling view. Does nothing without a user or host.
     */
    public static void openProfile(Context context, IMUser user, String enterFrom, String tag) {
        IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
        if (user == null || proxy == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("enter_from", enterFrom);
        proxy.openUserProfilePage(context, user.getUid(), user.getSecUid(), params);
    }

    /**
     * The uid of a user contact; null for anything else.
     */
    public static String getUserId(IMContact contact) {
        return contact instanceof IMUser ? ((IMUser) contact).getUid() : null;
    }

    /**
     * The conversation a contact stands for: a conversation's own id, or the id of the loaded
     * single chat with a user ("" when there is none). null for anything else.
     */
    public static String getConversationId(IMContact contact) {
        if (contact instanceof IMConversation) {
            return ((IMConversation) contact).getConversationId();
        }
        if (contact instanceof IMUser) {
            return ConversationMemberManager.getConversationUuid(((IMUser) contact).getUid());
        }
        return null;
    }

    /**
     * The conversation ids of the contacts, in order, leaving out those without one.
     */
    public static List<String> getContactIds(List<?> contacts) {
        List<String> ids = new ArrayList<>();
        if (contacts != null) {
            for (Object contact : contacts) {
                String id = contact instanceof IMContact ? getConversationId((IMContact) contact) : null;
                if (!TextUtils.isEmpty(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * The uids of the user contacts, in order.
     */
    public static List<String> getUserIds(List<?> contacts) {
        List<String> ids = new ArrayList<>();
        if (contacts != null) {
            for (Object contact : contacts) {
                String uid = contact instanceof IMContact ? getUserId((IMContact) contact) : null;
                if (uid != null) {
                    ids.add(uid);
                }
            }
        }
        return ids;
    }

    /**
     * The contact for a conversation: the other member of a single chat (from the user cache,
     * source naming the caller in a fetch on a miss, so null until it is cached), or the group as
     * an IMConversation.
     */
    public static IMContact fromConversation(Conversation conversation, String source) {
        if (conversation == null) {
            return null;
        }
        if (conversation.isSingleChat()) {
            return ImCoreUtils.buildIMUser(conversation, source);
        }
        IMConversation imConversation = new IMConversation();
        imConversation.setConversationId(conversation.getConversationId());
        imConversation.setConversationShortId(conversation.getConversationShortId());
        imConversation.setConversationType(conversation.getConversationType());
        imConversation.setConversationMemberCount(conversation.getMemberCount());
        imConversation.setStickTop(conversation.isStickTop());
        ConversationCoreInfo coreInfo = conversation.getCoreInfo();
        if (coreInfo != null) {
            imConversation.setConversationName(coreInfo.getName());
        }
        imConversation.setType(1);
        return imConversation;
    }
}
