/*
 * Adapts the group chat panel to a half-screen presentation and sends open, close, input and
 * title-bar events to a HalfChatController. The constructor turns isHalfMode on. While it stays
 * true, the full-mode handlers and the title restyling return before they reach the superclass.
 * Each override first asks PatchProxy, and a supported result ends the call without running the
 * body. setupTitleBar hands both the title bar and the current mode to the helper.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelOneGateA;
import com.ss.android.ugc.aweme.im.sdk.chat.GroupChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import kotlin.Metadata;

@Metadata
public final class HalfGroupChatPanel extends GroupChatPanel {
    public static ChangeQuickRedirect redirect;
    /**
     * Receives every half-mode decision; it is passed in through the constructor and never
     * replaced.
     */
    public final HalfChatController helper;

    @Override
    public void checkFansGroupEntry() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20984).isSupported) {
            return;
        }
        // The fans group entry is shown only outside half mode, for a level-one user, in a fans
        // group.
        if (ImLevelOneGateA.isLevelOne() && this.groupInfo.isFansGroup() && !this.isHalfMode) {
            showFansGroupEntry();
        }
    }

    @Override
    public void openChat() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20990).isSupported) {
            return;
        }
        // Opening the chat is left to the helper, with the current mode passed along.
        this.helper.setChatOpen(this.isHalfMode);
    }

    @Override
    public void handleFullModeAction() {
        // In half mode the full-mode action is swallowed, and the superclass runs it only in full
        // mode.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20987).isSupported || this.isHalfMode) {
            return;
        }
        super.handleFullModeAction();
    }

    @Override
    public void handleCloseClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20989).isSupported) {
            return;
        }
        // In half mode closing goes through the helper, and otherwise the superclass handles the
        // close as usual.
        if (this.isHalfMode) {
            this.helper.onCloseClicked(this.isHalfMode);
        } else {
            super.handleCloseClick();
        }
    }

    @Override
    public void applyTitleLayoutStyle() {
        // The title bar keeps its half-mode look; resetStyle runs only when full mode is active.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20988).isSupported || this.isHalfMode) {
            return;
        }
        this.chatTitleBar.resetStyle();
    }

    @Override
    public void onMessageSent(Conversation conversation) {
    }

    @Override
    public void handleFullModeUpdate(int i) {
        // Full-mode updates are ignored while in half mode.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 20985).isSupported || this.isHalfMode) {
            return;
        }
        super.handleFullModeUpdate(i);
    }

    @Override
    public void onInputChanged(String text, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{text, Byte.valueOf(enabled ? (byte) 1 : 0)}, this, redirect, false, 20991).isSupported) {
            return;
        }
        super.onInputChanged(text, enabled);
        // Runs after the superclass has processed the input change, so the helper sees the updated
        // input state.
        this.helper.updateHintVisibility(this.isHalfMode);
    }

    @Override
    public void setupTitleBar(ImTextTitleBar titleBar) {
        if (PatchProxy.proxy(new Object[]{titleBar}, this, redirect, false, 20986).isSupported) {
            return;
        }
        super.setupTitleBar(titleBar);
        // The helper needs the title bar before it is told the mode, so the mode change can act on
        // this bar.
        this.helper.setTitleBar(titleBar);
        this.helper.setHalfChatMode(this.isHalfMode);
        onMessageSent(this.groupConversation);
    }

    public HalfGroupChatPanel(LifecycleOwner lifecycleOwner, View parent, ChatGroupState groupChatConversation, HalfChatController helper) {
        super(lifecycleOwner, parent, groupChatConversation);
        this.helper = helper;
        // Set after the superclass constructor returns, so every method above is called with half
        // mode active unless the field changes later.
        this.isHalfMode = true;
    }
}
