/*
 * Shows a strong tip as a banner inside the chat page's top container, not as a list cell.
 * bindStrongTip asks StrongDangerTipHelper for a state keyed by sender and conversation, then
 * picks cached or fresh content and tip id. It moves this holder's contentView into the container,
 * logs the show, binds the text and saves the tip back to the helper. The close icon's
 * CloseClickListener shares the tip id and content with that call through Ref holders, hides the
 * container and marks the tip as shown. Two lazy delegates find the icon and text views on first
 * use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.StrongDangerTipHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.banner.TopBannerVisibilityMsg;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 顶部固定 Tips 信息，不插入到 Timeline
 */
@Metadata
public final class StrongTipViewHolder extends BaseChatViewHolder<BaseContent> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built from TipIconLookup; Kotlin's lazy runs the lookup on the first getValue and returns
     * the cached view after that.
     */
    public final Lazy iconView$delegate;
    /**
     * Uses the same scheme with BannerTextLookup for the banner text view.
     */
    public final Lazy bannerText$delegate;

    public StrongTipViewHolder(View itemView, int type) {
        super(itemView, type);
        this.iconView$delegate = LazyKt.lazy(new TipIconLookup(itemView));
        this.bannerText$delegate = LazyKt.lazy(new BannerTextLookup(itemView));
    }

    /**
     * Returns the patch result when the proxy supports the call, otherwise the lazily found icon,
     * which is null if the item view has no such child.
     */
    private final ImageView getIconView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15841);
        return (ImageView) (proxy.isSupported ? proxy.result : this.iconView$delegate.getValue());
    }

    private final DmtTextView getBannerText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15839);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.bannerText$delegate.getValue());
    }

    /**
     * showType 0：取缓存的 Tip 内容和 TipId；其他：取传入的 Content，并生成新的 TipId
     */
    public final void bindStrongTip(Message2 msg, View rootView, BaseContent baseContent, int showType) {
        // A supported patch replaces the whole bind.
        if (PatchProxy.proxy(new Object[]{msg, rootView, baseContent, Integer.valueOf(showType)}, this, patchRedirect, false, 15840).isSupported) {
            return;
        }
        String showTypeMessage = "bindStrongTip showType " + showType;
        StrongDangerTipHelper strongDangerTipHelper = StrongDangerTipHelper.INSTANCE;
        // String.valueOf turns a missing message into the text "null", so with msg null both
        // helper keys are that string rather than absent.
        String senderId = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
        String conversationKey = String.valueOf(msg != null ? msg.getConversationId() : null);
        // The helper's state picks the path. 1 leaves everything untouched, 0 needs a usable tip
        // or clears it, and any other value shows the banner and saves it as checked.
        int doubleCheckStrongTipsShowType = strongDangerTipHelper.getStrongDangerState(senderId, conversationKey, showType);
        ViewGroup strongDangerView = (ViewGroup) rootView.findViewById(R.id.cl_strong_danger);
        String showStateMessage = "doubleCheckStrongTipsShowType " + doubleCheckStrongTipsShowType;
        if (doubleCheckStrongTipsShowType == 1) {
            return;
        }
        // These Ref holders let CloseClickListener read the same tip id and content that this call
        // settles on.
        Ref.ObjectRef<Object> tipContent = new Ref.ObjectRef<>();
        tipContent.element = baseContent;
        Ref.ObjectRef<Object> tipId = new Ref.ObjectRef<>();
        // A fresh UUID is the default id. It is never empty, so with a non-zero showType only null
        // content can trigger the clear below.
        tipId.element = UUID.randomUUID().toString();
        if (showType == 0) {
            StrongDangerTipHelper strongDangerTipHelper2 = StrongDangerTipHelper.INSTANCE;
            String cachedSenderId = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
            String cachedConversationKey = String.valueOf(msg != null ? msg.getConversationId() : null);
            tipContent.element = strongDangerTipHelper2.loadSystemContent(cachedSenderId, cachedConversationKey);
            StrongDangerTipHelper strongDangerTipHelper3 = StrongDangerTipHelper.INSTANCE;
            String tipSenderId = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
            String tipConversationKey = String.valueOf(msg != null ? msg.getConversationId() : null);
            tipId.element = strongDangerTipHelper3.getTipId(tipSenderId, tipConversationKey);
        }
        if (doubleCheckStrongTipsShowType == 0) {
            // Example: state 0, showType 0 and nothing cached give null content, so the stored tip
            // is cleared and no banner is shown.
            if (tipContent.element == null || TextUtils.isEmpty((String) tipId.element)) {
                StrongDangerTipHelper strongDangerTipHelper4 = StrongDangerTipHelper.INSTANCE;
                String clearSenderId = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
                String clearConversationKey = String.valueOf(msg != null ? msg.getConversationId() : null);
                strongDangerTipHelper4.clearTip(clearSenderId, clearConversationKey);
                return;
            }
        }
        // The holder's own contentView becomes the banner body.
        View contentView = this.contentView;
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        final ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.msg_top_banner_container);
        // Without the container nothing is shown, logged or saved, although contentView was
        // already made visible.
        if (bannerContainer != null) {
            // Announces that the banner appears; the close listener posts 8 once it hides the
            // container.
            EventBus.getDefault().post(new TopBannerVisibilityMsg(0));
            if (strongDangerView != null) {
                strongDangerView.setVisibility(View.GONE);
            }
            // Clearing first drops any earlier banner, including this contentView from a previous
            // bind, since a view can sit in only one parent. The view is then added at full width
            // and wrap-content height.
            bannerContainer.removeAllViews();
            bannerContainer.addView(this.contentView, new RelativeLayout.LayoutParams(-1, -2));
            // The sender uid is filled only while it is null, so a later bind with another message
            // keeps the first value.
            if (this.senderUid == null) {
                this.senderUid = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
            }
            bannerContainer.setVisibility(View.VISIBLE);
            String uid = this.senderUid;
            // These casts require the tip content to be a SystemContent or null.
            SystemContent shownContent = (SystemContent) tipContent.element;
            String conversationId;
            // Logging uses an empty conversation id when the message or its id is null. The helper
            // keys above use the text "null" instead.
            if (msg == null || (conversationId = msg.getConversationId()) == null) {
                conversationId = "";
            }
            ImEventTracker.logStrongTipShow(uid, shownContent, conversationId);
            ImageView iconView = getIconView();
            if (iconView != null) {
                // The listener captures this call's holders, container and message, so closing
                // always refers to the tip bound here.
                iconView.setOnClickListener(new CloseClickListener(this, bannerContainer, tipId, tipContent, msg));
            }
            SystemContent systemContent = (SystemContent) tipContent.element;
            // The text is bound from the same content that is then serialized and stored.
            ChatMessageBinder.bindStrongTipText(msg, systemContent, getBannerText(), this.senderUid, this.cellMode);
            String storedContent = GsonHelper.toJson(systemContent);
            String storeMessage = "bindStrongTip store content " + storedContent;
            // State 1 has already returned, so checkedState is false for state 0 and true for
            // every other state.
            boolean checkedState = doubleCheckStrongTipsShowType != 0;
            StrongDangerTipHelper strongDangerTipHelper5 = StrongDangerTipHelper.INSTANCE;
            String saveSenderId = String.valueOf(msg != null ? Long.valueOf(msg.getSender()) : null);
            String saveConversationKey = String.valueOf(msg != null ? msg.getConversationId() : null);
            String savedTipId = (String) tipId.element;
            // With showType 0 and a state other than 0, a null cached id throws a
            // NullPointerException here, before anything is saved.
            if (savedTipId == null) {
                Intrinsics.throwNpe();
            }
            strongDangerTipHelper5.saveTip(saveSenderId, saveConversationKey, savedTipId, storedContent, checkedState);
            // Posted last, only after the tip has been saved.
            EventBus.getDefault().post(new StrongTipEvent());
        }
    }

    /**
     * Close handler for the banner icon. It holds the state of one bindStrongTip call.
     */
    static final class CloseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        final StrongTipViewHolder holder;
        final ViewGroup container;
        final Ref.ObjectRef<Object> tipIdRef;
        final Ref.ObjectRef<Object> tipContentRef;
        final Message2 message;

        CloseClickListener(StrongTipViewHolder holder, ViewGroup container, Ref.ObjectRef<Object> tipIdRef, Ref.ObjectRef<Object> tipContentRef, Message2 message) {
            this.holder = holder;
            this.container = container;
            this.tipIdRef = tipIdRef;
            this.tipContentRef = tipContentRef;
            this.message = message;
        }

        @Override
        public final void onClick(View v) {
            String conversationId;
            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15836).isSupported) {
                return;
            }
            // Hides the whole top container, not just this holder's view.
            this.container.setVisibility(View.GONE);
            StrongDangerTipHelper strongDangerTipHelper = StrongDangerTipHelper.INSTANCE;
            String shownTipId = (String) this.tipIdRef.element;
            // A null id throws after the container is hidden, but before the shown flag is saved
            // or the close is logged.
            if (shownTipId == null) {
                Intrinsics.throwNpe();
            }
            // Marks this tip id as shown in the helper.
            strongDangerTipHelper.saveShownFlag(shownTipId);
            EventBus.getDefault().post(new TopBannerVisibilityMsg(8));
            // senderUid is read from the holder when the click happens, not when the listener was
            // built.
            String str = this.holder.senderUid;
            SystemContent content = (SystemContent) this.tipContentRef.element;
            Message2 currentMessage = this.message;
            if (currentMessage == null || (conversationId = currentMessage.getConversationId()) == null) {
                conversationId = "";
            }
            ImEventTracker.logStrongTipClose(str, content, conversationId);
        }
    }
}
