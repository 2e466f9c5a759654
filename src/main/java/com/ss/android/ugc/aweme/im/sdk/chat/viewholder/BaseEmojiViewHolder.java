/*
 * Drives an emoji greeting card inside a chat item. Subclasses supply the emoji list, a source id
 * and tag, and the pending state. This class binds the greeting text, reports the card's first
 * display, and handles dismiss clicks and emoji sends. The constructor takes itemView and context
 * from the parent holder and calls initViews immediately. bind must run before dismiss or
 * sendEmojiAt, because both read the message that bind stores. Dismissing and sending both mark
 * that message read and post a DeleteLocalMessageEvent for it. Sending also builds, sends and
 * tracks an emoji message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.DeleteLocalMessageEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiMessageContent;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseEmojiViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * The message bound by bind. It is null until then, so getSelfUid, dismiss and the send
     * callback throw NullPointerException if they run earlier.
     */
    public Message2 conversation;
    public View dismissView;
    public EmojiMessageContent helloMessage;
    public DmtTextView helloTextView;
    public View footerView;
    public final Context context;
    public final EmojiMessageViewHolder2 parentHolder;
    public final View itemView;

    public abstract String getSourceId();

    public abstract String getSourceTag();

    public abstract void setPending(boolean z);

    public abstract List<EmojiModel> getEmojiList();

    public final EmojiMessageContent getHelloMessage() {
        // Every method here first offers the call to PatchProxy.proxy. When the result reports
        // isSupported, its value, or nothing for void methods, is used in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15346);
        if (result.isSupported) {
            return (EmojiMessageContent) result.result;
        }
        return this.helloMessage;
    }

    public final Message2 getConversation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15353);
        if (result.isSupported) {
            return (Message2) result.result;
        }
        return this.conversation;
    }

    /**
     * initViews is called from the constructor. A subclass that overrides it therefore runs its
     * override before its own field initialisers have run.
     */
    public BaseEmojiViewHolder(EmojiMessageViewHolder2 eemojiMessageViewHolder2) {
        this.parentHolder = eemojiMessageViewHolder2;
        this.itemView = this.parentHolder.itemView;
        Context context2 = this.itemView.getContext();
        this.context = context2;
        initViews();
    }

    private final String getSelfUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15354);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The id is looked up through ConversationMemberManager using the bound message's
        // conversation id, and String.valueOf turns the lookup result into text.
        return String.valueOf(ConversationMemberManager.Companion.getConversationUuid(this.conversation.getConversationId()));
    }

    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15350).isSupported) {
            return;
        }
        // findView searches only inside itemView. footerView is made visible here, and nothing in
        // this class hides it again.
        this.helloTextView = (DmtTextView) findView(2131298515);
        this.dismissView = findView(R.id.close_button);
        this.footerView = findView(R.id.progress_track);
        this.footerView.setVisibility(View.VISIBLE);
        // A click reaches the private dismiss through DismissClickListener and the static
        // access$dismiss bridge.
        this.dismissView.setOnClickListener(new DismissClickListener());
    }

    public final class DismissClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15341).isSupported) {
                return;
            }
            BaseEmojiViewHolder.access$dismiss(BaseEmojiViewHolder.this);
        }
    }

    private final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15348).isSupported) {
            return;
        }
        // The last argument is true here and false in bind's first-display report, which tells a
        // dismiss apart from a display.
        ImEventTracker.getInstance().trackHelloEvent(getSelfUid(), this.conversation.getConversationId(), getEmojiList(), true);
        MessageUtils.markMessageRead(this.conversation);
        // The message is marked read before the delete event goes out, so listeners that remove
        // the local message see it already read.
        postConversationEvent(this.conversation);
    }

    private final void postConversationEvent(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15344).isSupported) {
            return;
        }
        EventBusUtils.postEvent(new DeleteLocalMessageEvent(message2));
    }

    /**
     * These static bridges let the inner classes reach private members. Each one only forwards its
     * arguments.
     */
    public static final String access$getSelfUid(BaseEmojiViewHolder baseEmojiViewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseEmojiViewHolder}, null, changeQuickRedirect, true, 15349);
        if (result.isSupported) {
            return (String) result.result;
        }
        return baseEmojiViewHolder.getSelfUid();
    }

    public static final void access$dismiss(BaseEmojiViewHolder baseEmojiViewHolder) {
        if (PatchProxy.proxy(new Object[]{baseEmojiViewHolder}, null, changeQuickRedirect, true, 15345).isSupported) {
            return;
        }
        baseEmojiViewHolder.dismiss();
    }

    public static final void access$postConversationEvent(BaseEmojiViewHolder baseEmojiViewHolder, Message2 message2) {
        if (PatchProxy.proxy(new Object[]{baseEmojiViewHolder, message2}, null, changeQuickRedirect, true, 15356).isSupported) {
            return;
        }
        baseEmojiViewHolder.postConversationEvent(message2);
    }

    public final <T extends View> T findView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15351);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) this.itemView.findViewById(i);
    }

    public final void sendEmojiAt(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15343).isSupported) {
            return;
        }
        // An index equal to or past the list size is ignored. For example, with three emojis, i =
        // 3 sends nothing. A negative index still reaches get and throws. getEmojiList is called
        // twice, so a subclass must return the same list both times.
        if (i < getEmojiList().size()) {
            EmojiModel emojiModel = getEmojiList().get(i);
            // Nothing is sent here. SendEmojiCallback.sendMsg does the work, and
            // BindPhoneMsgSender decides whether and when it calls back.
            new BindPhoneMsgSender(this.context, new SendEmojiCallback(emojiModel)).sendMsg();
        }
    }

    public final class SendEmojiCallback implements EmojiSendCallback {

        public static ChangeQuickRedirect changeQuickRedirect;

        final EmojiModel emojiModel;

        SendEmojiCallback(EmojiModel emojiModel) {
            this.emojiModel = emojiModel;
        }

        @Override
        public final void sendMsg() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15342).isSupported) {
                // The steps run in this order: mark the message read, post its deletion, send the
                // emoji, then report the send.
                MessageUtils.markMessageRead(BaseEmojiViewHolder.this.getConversation());
                BaseEmojiViewHolder holder = BaseEmojiViewHolder.this;
                BaseEmojiViewHolder.access$postConversationEvent(holder, holder.getConversation());
                // The outgoing message's conversation id is the value from getSelfUid, not the
                // bound message's own conversation id.
                MessageBuilder.Companion.newBuilder().setConversationId(BaseEmojiViewHolder.access$getSelfUid(BaseEmojiViewHolder.this)).setContent(EmojiContent.obtain(this.emojiModel)).send();
                CharSequence jokerId = this.emojiModel.getJokerId();
                // A null or empty joker id becomes "", so the tracker always receives a non-null
                // string.
                String str = jokerId != null && jokerId.length() != 0 ? this.emojiModel.getJokerId() : "";
                ImEventTracker.getInstance().trackEmojiSend(BaseEmojiViewHolder.this.getConversation().getConversationId(), BaseEmojiViewHolder.this.getSourceId(), BaseEmojiViewHolder.this.getSourceTag(), String.valueOf(this.emojiModel.getId()), str);
            }
        }
    }

    public void bind(Message2 message2, Message2 message22, EmojiMessageContent emojiMessageContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, emojiMessageContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15347).isSupported) {
            return;
        }
        this.conversation = message2;
        this.helloMessage = emojiMessageContent;
        // The is_logger local extra marks that the display was already reported. The first bind
        // sets it, reports once with false, and persists it through updateMessage. Rebinding the
        // same message then skips the report.
        if (message2.getLocalExt().get("is_logger") == null) {
            message2.addLocalExt("is_logger", "true");
            ImEventTracker.getInstance().trackHelloEvent(getSelfUid(), this.conversation.getConversationId(), getEmojiList(), false);
            MessageUtils.updateMessage(message2);
        }
        DmtTextView textView = this.helloTextView;
        CharSequence helloText = emojiMessageContent.getHelloText();
        // If getHelloText is null or empty, a formatted string resource that includes the sender's
        // nickname is shown instead.
        textView.setText(helloText != null && helloText.length() != 0 ? emojiMessageContent.getHelloText()
                : this.context.getString(2131756870, emojiMessageContent.getNickname()));
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
