package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatDiggLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status.SendStatusViewHolder;

import java.util.List;

/**
 * Base of the chat list's message holders: keeps the bound message and content, looks up the
 * bubble container and passes clicks and long clicks on to it.
 */
public abstract class BaseChatViewHolder<T extends BaseContent> extends RecyclerView.ViewHolder {
    /** The message currently bound. */
    public Message2 extraCallback;
    /** The content of the message currently bound. */
    public T content;
    /** The bubble that holds the content; set by the subclasses in setupViews/initViews. */
    public ContentViewContainer focusListener;
    /** The content layout inside the item, when the item has one. */
    public View contentView;
    /** The chat mode or view type the holder was created for. */
    public int mode;
    /** The layout that plays the digg on this row; null when the row shows none. */
    public ChatDiggLayout diggLayout;
    /** The shared digg layout the adapter last bound to this row. */
    public ChatDiggLayout boundDiggLayout;
    /** The params of the chat the row is shown in; set by the adapter on each bind. */
    public com.ss.android.ugc.aweme.im.sdk.chat.ChatParams chatParams;
    /** The host of the message actions (copy, removal, selection); null while the row has none. */
    public com.ss.android.ugc.aweme.im.sdk.chat.longclick.MessageActionHost messageActionHost;
    /** The uid of the sender the row's tip text is bound for. */
    public String senderUid;
    /** The cell mode the row's tip text is bound with. */
    public int cellMode;
    /** Press feedback (a short fade) for the row's clickable views and its content container. */
    public final com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils.PressFeedbackListener pressFeedback =
            com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils.PressFeedbackListener.create();
    /** Binds the sender, looked up in the IM user cache by uid and sec uid, to the row. */
    public final UserBinder userBinder = new UserBinder();
    /** Shows an own message's send status on the row's status icon, when the row has one. */
    public final MessageStatusHelper messageStatusHelper = new MessageStatusHelper(itemView);
    /** Whether a bind of the message alone makes the row's media stream again. */
    public boolean shouldReCreateStream;
    /** The row's send status, made by createDefaultStatus on first use. */
    public SendStatusViewHolder statusHandler;

    public BaseChatViewHolder(View itemView, int mode) {
        super(itemView);
        this.mode = mode;
        initViews();
        initHelper();
    }

    public final View findViewById(int id) {
        return this.itemView.findViewById(id);
    }

    /** Looks up and sets up the views; called once from the constructor. */
    public void initViews() {
    }

    /** Sets up the own side's views of the threshold layout (ThresholdConfig); a row has none here. */
    public void setupThresholdViews() {
    }

    /** Sets up the row's send-status helpers once its views are looked up; called from the constructor. */
    public void initHelper() {
        // A sent row whose layout holds the read-state stub shows the read state under its bubble.
        if (findViewById(R.id.im_read_state_stub) != null) {
            getStatusHandler().initReadStatus(itemView, this);
        }
    }

    /** The row's send status, made by createDefaultStatus on first use. */
    public SendStatusViewHolder getStatusHandler() {
        if (this.statusHandler == null) {
            this.statusHandler = createDefaultStatus();
        }
        return this.statusHandler;
    }

    /** The send status a row of this kind starts with. */
    public SendStatusViewHolder createDefaultStatus() {
        return new SendStatusViewHolder();
    }

    /** Binds the message alone, before its content is there; recreate is shouldReCreateStream. */
    public void bindMessage(Message2 message, boolean recreate) {
        this.extraCallback = message;
        bindConversation(message, getAdapterPosition());
    }

    /** Keeps the content layout the row's content is bound into. */
    public void bindContentView(View view) {
        this.contentView = view;
    }

    /** The content layout the row's content is bound into; null when the item has none. */
    public View getContentView() {
        return this.contentView;
    }

    /** Binds the sender's avatar, when the row has one; called by the adapter after each bind. */
    public void bindUser(com.ss.android.ugc.aweme.im.service.model.IMUser user, Message2 message, int position) {
        View avatar = findViewById(R.id.im_relation_avatar);
        if (avatar != null) {
            // A long press on the avatar mentions the sender in a group (IMLongClickListener, type 3).
            avatar.setTag(50331648, 3);
            avatar.setTag(134217728, message);
            com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper.loadImageFromModel((com.facebook.drawee.view.SimpleDraweeView) avatar, user != null ? user.getAvatarThumb() : null);
        }
    }

    /** Whether the bound message was sent by the current user. */
    public boolean isSelfMessage() {
        return this.extraCallback != null && this.extraCallback.isSelf();
    }

    public void bind(Message2 message, Message2 previousMessage, T content, int position) {
        this.extraCallback = message;
        this.content = content;
        if (this.focusListener != null) {
            // The long-press menu reads the message and its content from the bubble.
            this.focusListener.setTag(134217728, message);
            this.focusListener.setTag(100663296, content);
        }
        bindConversation(message, position);
        if (this.statusHandler != null) {
            this.statusHandler.updateProgress(message, position);
        }
    }

    public void bind(Message2 message, Message2 previousMessage, T content, int position, List<Object> payloads) {
        bind(message, previousMessage, content, position);
    }

    /** Applies what depends on the message itself (side, bubble style); called on every bind. */
    public void bindConversation(Message2 message, int position) {
    }

    public void setClickListener(View.OnClickListener listener) {
        if (this.focusListener != null) {
            this.focusListener.setClickListener(listener);
            // A container that keeps the click (ImStrategyExperiment's first group) runs it from its
            // touch wrapper, on a tap the detector confirms as a single one.
            if (this.focusListener.clickListener != null) {
                this.focusListener.setGestureDetector(new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        focusListener.clickListener.onClick(focusListener.view);
                        return true;
                    }
                }));
            }
        }
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        if (this.focusListener != null) {
            this.focusListener.setLongClickListener(listener);
        }
        if (findViewById(R.id.im_relation_avatar) != null) {
            findViewById(R.id.im_relation_avatar).setOnLongClickListener(listener);
        }
    }

    /** The chat's enter-from as the row's show and click events report it for a single chat. */
    public String buildEnterFrom() {
        return String.valueOf(chatParams.getEnterFrom());
    }

    /** Whether the bound message's state lets the row show it; rows that keep no state say yes. */
    public boolean isMessageStateValid() {
        return true;
    }

    /** Sets up the row's video surface; rows without one have nothing to set up. */
    public void bindSurface() {
    }

    /** Whether the given message belongs to a group chat. */
    public boolean isGroupMessage(Message2 message) {
        return message != null && message.getConversationType() == com.bytedance.im.core.client.constants.ConversationType.GROUP_CHAT;
    }

    /** Whether the row is shown as sent by the current user; by default, whether it was. */
    public boolean isOutgoing() {
        return isSelfMessage();
    }

    /** Whether the row spans the list's width instead of sitting on one side. */
    public boolean isFullWidth() {
        return false;
    }

    /** Whether the row always sits on the left, whoever sent it. */
    public boolean isLeftAligned() {
        return false;
    }

    /** Whether the row's content shows in a bubble. */
    public boolean showsBubble() {
        return false;
    }

    public void showDigg(ChatDiggLayout layout) {
        this.diggLayout = layout;
    }

    public void hideDigg() {
        this.diggLayout = null;
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    /** Subscribes the row to the events it follows; called when the row is attached. */
    public void registerEventBus() {
    }

    /** Undoes registerEventBus; called when the row is detached. */
    public void unregisterEventBus() {
    }

    /** Releases what the last bind holds; called when the holder is recycled. */
    public void onRecycle() {
    }

    /** Detaches the bubble's helpers before the holder is bound again or dropped. */
    public void onUnbind() {
    }

    public class UserBinder {
        public void bindUser(String uid, String secUid) {
            BaseChatViewHolder.this.bindUser(com.ss.android.ugc.aweme.im.sdk.core.IMUserCache.getUser(uid, secUid, "BaseChatViewHolder"),
                    extraCallback, getAdapterPosition());
        }
    }
}
