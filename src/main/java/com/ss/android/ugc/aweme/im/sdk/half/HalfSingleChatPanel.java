/*
 * Adapts the one-to-one chat panel to a half-screen presentation and hands open, close, input and
 * title-bar events to a HalfChatController. isHalfMode starts true. While it is true, the
 * full-mode handlers and the title restyling return early. Opening the soft keyboard can also
 * expand the chat, on a short delay. Each override asks PatchProxy first, and a supported result
 * ends the call without running the body.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.SingleChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import kotlin.Metadata;

@Metadata
public final class HalfSingleChatPanel extends SingleChatPanel {
    public static ChangeQuickRedirect redirect;
    /**
     * Shared controller for half-mode behaviour, supplied by the constructor.
     */
    public final HalfChatController helper;

    @Override
    public void applyTitleLayoutStyle() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20997).isSupported || this.isHalfMode) {
            // resetStyle is applied only in full mode, so the half-mode title look is kept.
            return;
        }
        this.chatTitleBar.resetStyle();
    }

    @Override
    public void showSoftInput() {
        // Continues only in half mode and when the chat params ask to expand once input starts.
        // Otherwise nothing happens.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20993).isSupported || !this.chatParams.getExpandToFullWhenInput() || !this.isHalfMode) {
            return;
        }
        // The open request is posted on the input view 100 milliseconds later, so it runs after
        // this call returns rather than immediately.
        this.inputView.getView().postDelayed(new Runnable() {
            public static ChangeQuickRedirect redirect;

            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 20992).isSupported) {
                    return;
                }
                // isHalfMode is read when the runnable executes, not when it was posted, so a mode
                // change during the delay is seen here.
                HalfSingleChatPanel.this.helper.setChatOpen(HalfSingleChatPanel.this.isHalfMode);
            }
        }, 100);
    }

    @Override
    public void openChat() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20999).isSupported) {
            return;
        }
        // Same hand-off as the delayed keyboard path, but immediate.
        this.helper.setChatOpen(this.isHalfMode);
    }

    @Override
    public void handleFullModeAction() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20996).isSupported || this.isHalfMode) {
            // Full-mode actions reach the superclass only when half mode is off.
            return;
        }
        super.handleFullModeAction();
    }

    @Override
    public void handleCloseClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20998).isSupported) {
            return;
        }
        // In half mode the helper decides what closing means, and in full mode the standard close
        // runs.
        if (this.isHalfMode) {
            this.helper.onCloseClicked(this.isHalfMode);
        } else {
            super.handleCloseClick();
        }
    }

    @Override
    public void onMessageRead(Conversation conversation) {
    }

    @Override
    public void onMessageSent(Conversation conversation) {
    }

    @Override
    public void handleFullModeUpdate(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 20994).isSupported || this.isHalfMode) {
            // Updates meant for full mode are dropped while the panel is half-height.
            return;
        }
        super.handleFullModeUpdate(i);
    }

    @Override
    public void onInputChanged(String text, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{text, Byte.valueOf(enabled ? (byte) 1 : 0)}, this, redirect, false, 21000).isSupported) {
            return;
        }
        super.onInputChanged(text, enabled);
        // Called after the superclass so the hint reflects the input change just handled.
        this.helper.updateHintVisibility(this.isHalfMode);
    }

    @Override
    public void setupTitleBar(ImTextTitleBar titleBar) {
        if (PatchProxy.proxy(new Object[]{titleBar}, this, redirect, false, 20995).isSupported) {
            return;
        }
        super.setupTitleBar(titleBar);
        // The bar is registered with the helper before the mode is applied to it.
        this.helper.setTitleBar(titleBar);
        this.helper.setHalfChatMode(this.isHalfMode);
        onMessageSent(this.singleConversation);
    }

    public HalfSingleChatPanel(LifecycleOwner lifecycleOwner, View parent, ChatConversation singleChatConversation, HalfChatController helper) {
        super(lifecycleOwner, parent, singleChatConversation);
        this.helper = helper;
        // Half mode is on from construction, which makes the guarded full-mode paths above return
        // early by default.
        this.isHalfMode = true;
    }
}
