package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareDisplayConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.AtFriendInteractViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.EmojiViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.GameViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.OnlyPictureViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PictureReceiveHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PictureSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PlainViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.SelfGameViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ShareVideoSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ShareVideoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.SystemContentViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VideoMessageViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VideoSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceUnreadViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * The chat list's message view types, and the typed content of a message. A type is picked by the
 * message type and by who sent it; recalled and unknown messages show as a system tip. Each type
 * names the item layout its holder is built on.
 */
public enum MessageContentUtils {
    ITEM_TEXT_RECEIVE(1, 7, false, R.layout.im_chat_item_text_receive),
    ITEM_TEXT_SEND(2, 7, true, R.layout.im_chat_item_text_send),
    ITEM_AT_SUBSCRIBE_RECEIVE(3, 31, false, R.layout.im_chat_item_text_receive),
    ITEM_AT_SUBSCRIBE_SEND(4, 31, true, R.layout.im_chat_item_text_send),
    ITEM_PICTURE_RECEIVE(5, 2, false, R.layout.im_chat_item_picture_receive),
    ITEM_PICTURE_SEND(6, 2, true, R.layout.im_chat_item_picture_send),
    /** A picture sent from the album or the quick-send sheet (ImageContent), with its send status. */
    ITEM_IMAGE_RECEIVE(18, 27, false, R.layout.im_chat_item_picture_receive),
    ITEM_IMAGE_SEND(19, 27, true, R.layout.im_chat_item_picture_send),
    /** Recalled messages and message types this version can't show; they take no likes. */
    ITEM_SYSTEM(7, -1, false, R.layout.im_chat_item_system),
    /** A voice message from the other side; it shows unread until the audio player marks it played. */
    ITEM_VOICE_RECEIVE(8, 17, false, R.layout.im_chat_item_voice_receive),
    /** A voice message of the current user's, with its send status beside it. */
    ITEM_VOICE_SEND(17, 17, true, R.layout.im_chat_item_voice_send),
    ITEM_GAME_RECEIVE(9, 79, false, R.layout.im_chat_item_game_receive),
    ITEM_GAME_SEND(10, 79, true, R.layout.im_chat_item_game_send),
    /** An emoji or sticker (5), and a template picture (xmoji, 51) that shows as one. */
    ITEM_EMOJI_RECEIVE(11, 5, false, R.layout.im_chat_item_emoji_receive),
    ITEM_EMOJI_SEND(12, 5, true, R.layout.im_chat_item_emoji_send),
    ITEM_XMOJI_RECEIVE(13, 51, false, R.layout.im_chat_item_emoji_receive),
    ITEM_XMOJI_SEND(14, 51, true, R.layout.im_chat_item_emoji_send),
    /** A post shared from the share panel, shown as its video card. */
    ITEM_SHARE_VIDEO_RECEIVE(15, 8, false, R.layout.im_chat_item_share_video_receive),
    ITEM_SHARE_VIDEO_SEND(16, 8, true, R.layout.im_chat_item_share_video_send),
    /** A video sent from the album (VideoContent), shown as its cover, with its send status. */
    ITEM_VIDEO_RECEIVE(20, 30, false, R.layout.im_chat_item_video_receive),
    ITEM_VIDEO_SEND(21, 30, true, R.layout.im_chat_item_video_send);

    private final int itemViewType;
    private final int msgType;
    private final boolean send;
    private final int layoutId;

    MessageContentUtils(int itemViewType, int msgType, boolean send, int layoutId) {
        this.itemViewType = itemViewType;
        this.msgType = msgType;
        this.send = send;
        this.layoutId = layoutId;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Whether this type shows the message as it is, rather than as a system tip.
     */
    public boolean showsContent() {
        return this != ITEM_SYSTEM;
    }

    /**
     * Inflates the type's item layout and builds its holder on it.
     */
    public BaseChatViewHolder<?> createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        switch (this) {
            case ITEM_TEXT_RECEIVE:
            case ITEM_TEXT_SEND:
                return new PlainViewHolder(itemView, itemViewType);
            case ITEM_AT_SUBSCRIBE_RECEIVE:
            case ITEM_AT_SUBSCRIBE_SEND:
                return new AtFriendInteractViewHolder(itemView, itemViewType);
            case ITEM_PICTURE_RECEIVE:
            case ITEM_PICTURE_SEND:
                return new OnlyPictureViewHolder(itemView, itemViewType);
            case ITEM_IMAGE_RECEIVE:
                return new PictureReceiveHolder(itemView, itemViewType);
            case ITEM_IMAGE_SEND:
                return new PictureSendViewHolder(itemView, itemViewType);
            case ITEM_VOICE_RECEIVE:
                return new VoiceUnreadViewHolder(itemView, itemViewType);
            case ITEM_VOICE_SEND:
                return new VoiceStatusViewHolder(itemView, itemViewType);
            case ITEM_GAME_RECEIVE:
                return new GameViewHolder(itemView, itemViewType);
            case ITEM_GAME_SEND:
                return new SelfGameViewHolder(itemView, itemViewType);
            case ITEM_EMOJI_RECEIVE:
            case ITEM_EMOJI_SEND:
            case ITEM_XMOJI_RECEIVE:
            case ITEM_XMOJI_SEND:
                return new EmojiViewHolder(itemView, itemViewType);
            case ITEM_SHARE_VIDEO_RECEIVE:
                return new ShareVideoViewHolder(itemView, itemViewType, new ShareDisplayConfig());
            case ITEM_SHARE_VIDEO_SEND:
                return new ShareVideoSendViewHolder(itemView, itemViewType, new ShareDisplayConfig());
            case ITEM_VIDEO_RECEIVE:
                return new VideoMessageViewHolder(itemView, itemViewType);
            case ITEM_VIDEO_SEND:
                return new VideoSendViewHolder(itemView, itemViewType);
            default:
                return new SystemContentViewHolder(itemView, itemViewType);
        }
    }

    public static MessageContentUtils valueOf(Message2 message) {
        if (message == null || message.isRecalled()) {
            return ITEM_SYSTEM;
        }
        for (MessageContentUtils type : values()) {
            if (type.msgType == message.getMsgType() && type.send == message.isSelf()) {
                return type;
            }
        }
        return ITEM_SYSTEM;
    }

    /**
     * The type of an item view type; ITEM_SYSTEM for one no type has.
     */
    public static MessageContentUtils fromItemViewType(int itemViewType) {
        for (MessageContentUtils type : values()) {
            if (type.itemViewType == itemViewType) {
                return type;
            }
        }
        return ITEM_SYSTEM;
    }

    /**
     * The tip shown in place of a recalled message: the own one when self is set and the message
     * is the current user's.
     */
    public static String getRecallTips(boolean self, Message2 message) {
        return AppContextManager.INSTANCE.getApplicationContext().getString(self && message != null && message.isSelf()
                ? R.string.im_msg_recalled_self : R.string.im_msg_recalled_other);
    }

    /**
     * The message's JSON content read into the content class of its type. Null for a null
     * message or empty content.
     */
    public static BaseContent content(Message2 message) {
        if (message == null) {
            return null;
        }
        return GsonHelper.fromJson(message.getContent(), MessageUtils.getContentClass(message.getMsgType()));
    }
}
