/*
 * View holder for chat messages whose digg display is switched on exactly when the chat parameters
 * describe a group chat. Everything else comes from BaseChatDiggViewHolder, and the check can be
 * replaced by a PatchProxy result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.groupchat;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.digg.BaseChatDiggViewHolder;

import kotlin.Metadata;

@Metadata
public final class GroupChatViewHolder extends BaseChatDiggViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean shouldShowDigg() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12592);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reads chatParams from the base class on every call, so the answer follows the current
        // ChatParams state.
        return this.chatParams.isGroupChat();
    }

    public GroupChatViewHolder(ChatParams chatParams, View view) {
        super(chatParams, view);
    }
}
