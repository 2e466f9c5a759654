package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayWishViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gallery.GalleryMessages;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import java.io.Serializable;

/**
 * Chat panel that handles results from gallery and media-choose screens itself and passes every
 * other request code to BaseChatPanel. It also holds what the single and group chat panels share:
 * the title bar's clicks and the points where the half-screen panel changes the behaviour.
 */
public class DouYinBaseChatPanel extends BaseChatPanel {

    public static ChangeQuickRedirect quickRedirect;
    public final ImTextTitleBar chatTitleBar;
    /** Set by the half-screen panel after construction. */
    public boolean isHalfMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, 11330).isSupported) {
            return;
        }
        // Requests 6 and 8 are handled here only with result 7; with any other result code they go
        // to the superclass.
        if (resultCode == 7 && (requestCode == 6 || requestCode == 8)) {
            recyclerView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11329).isSupported) {
                        return;
                    }
                    GalleryMessages.sendFromIntent(DouYinBaseChatPanel.this.conversationParams.getConversationId(), intent);
                }
            }, 300L);
            if (requestCode == 8) {
                // Set immediately, so it happens before the delayed send runs.
                BirthdayWishViewModel.Companion.from(this.activity).wishVisible.setValue(Boolean.valueOf(true));
            }
        } else if (requestCode == 2001) {
            Serializable serializableExtra;
            if (intent != null) {
                serializableExtra = intent.getSerializableExtra("extra_choose_result");
            } else {
                serializableExtra = null;
            }
            // A null intent or an extra of another type gives null, and then nothing is sent.
            ChooseResult chooseResult = (ChooseResult) (!(serializableExtra instanceof ChooseResult) ? null : serializableExtra);
            if (resultCode == 2012 && chooseResult != null) {
                GalleryMessages.sendSelection(this.activity, this.conversationParams.getConversationId(), chooseResult);
            }
        } else if (requestCode == 2002) {
            Serializable serializableExtra;
            if (intent != null) {
                serializableExtra = intent.getSerializableExtra("extra_choose_result");
            } else {
                serializableExtra = null;
            }
            ChooseResult chooseResult = (ChooseResult) (!(serializableExtra instanceof ChooseResult) ? null : serializableExtra);
            // Result 2012 sends to the conversation; any other result code with a selection
            // submits it instead.
            if (resultCode == 2012) {
                if (chooseResult != null) {
                    GalleryMessages.sendSelection(this.activity, this.conversationParams.getConversationId(), chooseResult);
                }
            } else if (chooseResult != null) {
                GalleryMessages.submitSelection(this.activity, chooseResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public DouYinBaseChatPanel(LifecycleOwner owner, View view, ChatParams chatParams) {
        super(owner, view, chatParams);
        this.chatTitleBar = titleBar;
    }

    public final void bindTitleBarClicks(ImTextTitleBar bar) {
        bar.setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {
                handleCloseClick();
            }

            @Override
            public void onRightClick() {
                handleFullModeAction();
            }

            @Override
            public void onTitleClick() {
                openChat();
            }

            @Override
            public void onDoubleClick() {
            }

            @Override
            public void onSubTitleClick() {
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        handleFullModeUpdate(state);
    }

    /** The full-screen title bar style. */
    public void applyTitleLayoutStyle() {
        chatTitleBar.resetStyle();
    }

    /** The chat is open in full already; the half-screen panel expands it. */
    public void openChat() {
    }

    /** The right button of the title bar: the chat's input collapses to show the whole list. */
    public void handleFullModeAction() {
        changeInputState(0, "titleBarRight");
    }

    public void handleCloseClick() {
        if (fragment instanceof BaseChatFragment) {
            ((BaseChatFragment) fragment).close(true);
        } else {
            activity.onBackPressed();
        }
    }

    /** The title bar is set up for this conversation. */
    public void onMessageSent(Conversation conversation) {
        showMoveOutMsgBoxBarIf(conversation);
    }

    /** The input changed state; the full-screen panel keeps the list at the newest message. */
    public void handleFullModeUpdate(int state) {
        if (state != 0) {
            layoutManager.scrollToBottom("handleFullModeUpdate");
        }
    }

    /** The typed text changed; enabled tells whether it can be sent. */
    public void onInputChanged(String text, boolean enabled) {
    }
}
