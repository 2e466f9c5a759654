package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AtFriendInteractContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GameInviteContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageTemplateContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Map;

/**
 * Questions about a chat message and the store operations the chat screens run on one.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** The message's creation time in ms; 0 for a null message. */
    public static long getMessageTime(Message2 message) {
        return message != null ? message.getCreatedAt() : 0L;
    }

    /** Whether the content is shown as the current user's own (the self bubble). */
    public static boolean isSelfMessage(Message2 message, BaseContent content) {
        return message != null && message.isSelf();
    }

    /** Writes the message, with its ext and status as they are now, back to the store. */
    public static void updateMessage(Message2 message) {
        if (message != null) {
            MessageService.getInstance().updateMessage(message, null);
        }
    }

    public static void deleteMessage(Message2 message) {
        if (message != null) {
            MessageService.getInstance().deleteMessage(message, null);
        }
    }

    public static void resendMessage(Message2 message) {
        if (message != null) {
            MessageService.getInstance().resendMessage(message, null);
        }
    }

    /** Stores a local message (one not sent through the server) in its conversation. */
    public static boolean insertMessage(Message2 message) {
        return message != null && MessageCache.insertMessage(message);
    }

    public static void markMessageRead(Message2 message) {
        if (message != null) {
            MessageService.getInstance().setMessageRead(message, true, null);
        }
    }

    /** Whether the message ext's mentioned users ("s:mentioned_users", comma separated) hold the current user. */
    public static boolean checkAtMe(Map<String, String> ext) {
        String mentioned = ext != null ? ext.get("s:mentioned_users") : null;
        if (TextUtils.isEmpty(mentioned)) {
            return false;
        }
        String self = String.valueOf(ImClient.getInstance().userProvider.getUserId());
        for (String uid : mentioned.split(",")) {
            if (self.equals(uid.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a recalled message: first tells whether the recall recorded the operator's group role
     * ("s:recall_role"), second holds that role (null when not recorded).
     */
    public static Pair<Boolean, Integer> getRecallOperatorRole(Message2 message) {
        String role = message != null ? message.getExt().get("s:recall_role") : null;
        if (TextUtils.isEmpty(role)) {
            return new Pair<>(Boolean.FALSE, null);
        }
        try {
            return new Pair<>(Boolean.TRUE, Integer.valueOf(role));
        } catch (NumberFormatException e) {
            return new Pair<>(Boolean.FALSE, null);
        }
    }

    /** A recall whose operator uid ("s:recall_uid") is missing or is the sender's own. */
    public static boolean isRecalledBySender(Message2 message) {
        if (message == null || !message.isRecalled()) {
            return false;
        }
        String uid = message.getExt().get("s:recall_uid");
        return TextUtils.isEmpty(uid) || uid.equals(String.valueOf(message.getSender()));
    }

    /** A recall made by the system: its operator uid is 0. */
    public static boolean isSystemRecall(Message2 message) {
        return message != null && message.isRecalled() && "0".equals(message.getExt().get("s:recall_uid"));
    }

    public static boolean isDeletedMessage(Message2 message) {
        return message != null && message.isDeleted();
    }

    /** Status 0 and 1 are still sending and 3 failed; every other status counts as sent. */
    public static boolean isSendSuccess(Message2 message) {
        if (message == null) {
            return false;
        }
        int status = message.getMsgStatus();
        return status != 0 && status != 1 && status != 3;
    }

    /** Messages of others that the server holds (they have a server id) are reported as read. */
    public static boolean shouldMob(Message2 message) {
        return message != null && !message.isSelf() && message.getMsgId() > 0;
    }

    /** The sender as the user cache has it now; null until it is fetched. */
    public static IMUser getSender(Message2 message) {
        if (message == null) {
            return null;
        }
        return IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "MessageUtils-getSender");
    }

    /**
     * The one-line summary of a message for lists and menus: its content's hint, or "" when the
     * message has no content.
     */
    public static String getSummary(int msgType, BaseContent content, Map<String, String> ext) {
        String hint = content != null ? content.getMsgHint() : null;
        return hint != null ? hint : "";
    }

    /** Emoji messages (hello emojis, stickers) have message type 5. */
    public static boolean isEmojiMessage(Message2 message) {
        return message != null && message.getMsgType() == 5;
    }

    /** An emoji message whose content is the light-resource emoji (content type 506). */
    public static boolean isSpecialEmoji(Message2 message) {
        if (!isEmojiMessage(message)) {
            return false;
        }
        BaseContent content = com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils.content(message);
        return content instanceof EmojiContent && ((EmojiContent) content).getType() == 506;
    }

    /**
     * The content class a message type's JSON content is read into. Types without a class of
     * their own are read as BaseContent, which keeps the common fields.
     */
    public static Class<? extends BaseContent> getContentClass(int msgType) {
        switch (msgType) {
            case 2:
                return OnlyPictureContent.class;
            case 5:
                return EmojiContent.class;
            case 7:
                return TextContent.class;
            case 8:
            case 12:
            case 77:
                return ShareAwemeContent.class;
            case 17:
                return BaseUrlHolder.class;
            case 27:
                return ImageContent.class;
            case 30:
                return VideoContent.class;
            case 31:
                return AtFriendInteractContent.class;
            case 51:
                return ImageTemplateContent.class;
            case 79:
                return GameInviteContent.class;
            case 83:
                return RefContent.class;
            case 1002:
                return SystemContent.class;
            default:
                return BaseContent.class;
        }
    }
}
