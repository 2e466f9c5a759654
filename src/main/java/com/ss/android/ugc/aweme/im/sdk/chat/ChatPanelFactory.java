/*
 * Turns ChatParams into the chat panel that fits its chat type, handing each panel the lifecycle
 * owner given at construction. createPanel first lets PatchProxy answer; otherwise it switches on
 * getChatType.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ChatPanelFactory {
    public static ChangeQuickRedirect patchRedirect;
    public final LifecycleOwner lifecycleOwner;

    /**
     * The same owner is shared by every panel this factory builds.
     */
    public ChatPanelFactory(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public final BaseChatPanel createPanel(View view, ChatParams chatParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, chatParams}, this, patchRedirect, false, 11249);
        if (proxy.isSupported) {
            return (BaseChatPanel) proxy.result;
        }
        // Types 0, 1, 2 and 4 must be ChatConversation instances and 3 a ChatGroupState, or the
        // cast throws ClassCastException; any other type gets the generic DouYinBaseChatPanel with
        // the params uncast.
        switch (chatParams.getChatType()) {
            case 0:
            case 1:
            case 2:
                LifecycleOwner singleOwner = this.lifecycleOwner;
                return new SingleChatPanel(singleOwner, view, (ChatConversation) chatParams);
            case 3:
                LifecycleOwner groupOwner = this.lifecycleOwner;
                return new GroupChatPanel(groupOwner, view, (ChatGroupState) chatParams);
            case 4:
                LifecycleOwner fallbackSingleOwner = this.lifecycleOwner;
                return new SingleChatPanel(fallbackSingleOwner, view, (ChatConversation) chatParams);
            default:
                return new DouYinBaseChatPanel(this.lifecycleOwner, view, chatParams);
        }
    }
}
