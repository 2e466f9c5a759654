/*
 * Holds the reply-preview bar for a referenced message. bindRefMsg stores the message, shows its
 * nickname hint text and themes the bar. clear hides the bar again, either from the icon click or
 * from removeIfSameMsg or removeIfSameStatus when a message with the same id is passed in. The
 * stored refMsg is the shared state that hasContent and getReferenceInfo read. The optional
 * callbacks let the owner react: onUpdate runs after binding or showing, and onDismiss runs after
 * clearing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ReplyRefMsgHolder extends RefMsgBaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public final ImageView iconView;
    public final boolean isGroupChat;
    /**
     * Acts as the inverse of the dark flag given to applyTheme. It starts true only when dark mode
     * is disabled in config and false otherwise.
     */
    public boolean isHidden;
    /**
     * Both callbacks may be null, and every call site checks before invoking them.
     */
    public Function0<Unit> onDismiss;
    public Function0<Unit> onUpdate;
    /**
     * The message currently referenced, or null once the bar is cleared.
     */
    public Message2 refMsg;

    public ReplyRefMsgHolder(View view, boolean isGroupChat, Function0<Unit> onDismiss, Function0<Unit> onUpdate) {
        super(view);
        this.isGroupChat = isGroupChat;
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.iconView = (ImageView) view.findViewById(R.id.icon_view);
        if (!ImConfig2.isDarkModeEnabled()) {
            this.isHidden = true;
        }
        // Tapping the icon dismisses the reference through clear, which also fires onDismiss.
        this.iconView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 14579).isSupported) {
                    return;
                }
                ReplyRefMsgHolder.this.clear();
            }
        });
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14581).isSupported) {
            return;
        }
        // Hiding, emptying the text and dropping refMsg all happen before onDismiss runs, so the
        // callback sees hasContent() as false.
        this.itemView.setVisibility(View.GONE);
        this.textView.setText("");
        this.refMsg = null;
        Function0<Unit> dismissCallback = this.onDismiss;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    public final boolean hasContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14585);
        // True only when a message is stored and the text view shows at least one character.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.refMsg != null && this.textView.getText().length() > 0;
    }

    public final void bindRefMsg(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 14582).isSupported) {
            return;
        }
        // refMsg is set before the UI work, so onUpdate, invoked last, can already read it through
        // hasContent and getReferenceInfo.
        this.refMsg = message;
        RefMsgHint fillRefHint = ReferenceMessageHelper.fillRefHint(message, this.isGroupChat);
        // Dark styling follows isHidden: not hidden means dark. applyTheme still forces the light
        // style when dark mode is disabled.
        boolean darkMode = !this.isHidden;
        bindText(ReferenceMessageHelper.getHintNicknameText(fillRefHint));
        applyTheme(darkMode);
        Function0<Unit> updateCallback = this.onUpdate;
        if (updateCallback != null) {
            updateCallback.invoke();
        }
    }

    public final ReferenceInfo getReferenceInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14586);
        if (proxy.isSupported) {
            return (ReferenceInfo) proxy.result;
        }
        Message2 message = this.refMsg;
        if (message != null) {
            return ReferenceMessageHelper.buildReferenceInfo(message, this.isGroupChat);
        }
        return null;
    }

    public final boolean removeIfSameMsg(Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 14587);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message != null) {
            Message2 current = this.refMsg;
            // Matching uses the message id only. For example, a different Message2 object with the
            // same id still clears the bar and returns true.
            if (current != null && current.getMsgId() == message.getMsgId() && message != null) {
                clear();
                return true;
            }
        }
        return false;
    }

    public final boolean removeIfSameStatus(Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 14583);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message != null) {
            Message2 current = this.refMsg;
            if (current != null && current.getMsgId() == message.getMsgId() && message != null) {
                clear();
                return true;
            }
        }
        return false;
    }

    public final void setHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14584).isSupported) {
            return;
        }
        // The flag is stored for later bindRefMsg calls, and the theme is reapplied now with the
        // opposite value.
        this.isHidden = hidden;
        applyTheme(!hidden);
    }

    @Override
    public void applyTheme(boolean darkMode) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(darkMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14580).isSupported) {
            return;
        }
        // Config overrides the caller: with dark mode disabled, both the base colours and the icon
        // background use the light variant.
        if (!ImConfig2.isDarkModeEnabled()) {
            darkMode = false;
        }
        super.applyTheme(darkMode);
        if (darkMode) {
            // The icon background switches between two drawable resources together with the base
            // header's theme.
            this.iconView.setBackgroundResource(2131232147);
        } else {
            this.iconView.setBackgroundResource(2131232146);
        }
    }

    @Override
    public void showItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14588).isSupported) {
            return;
        }
        // Unlike the final hideItem, showing the bar also notifies onUpdate.
        super.showItem();
        Function0<Unit> updateCallback = this.onUpdate;
        if (updateCallback != null) {
            updateCallback.invoke();
        }
    }
}
