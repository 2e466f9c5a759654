/*
 * Chat view holder that keeps the digg behaviour of BaseChatDiggViewHolder and changes only when
 * the digg UI appears: it shows exactly when the chat parameters mark the chat as a friend chat.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.friend;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.digg.BaseChatDiggViewHolder;

import kotlin.Metadata;

@Metadata
public final class FriendChatViewHolder extends BaseChatDiggViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public FriendChatViewHolder(ChatParams chatParams, View view) {
        super(chatParams, view);
    }

    @Override
    public boolean shouldShowDigg() {
        // A supported PatchProxy result replaces the check below; otherwise the answer comes
        // straight from chatParams.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14807);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : chatParams.isFriendChat();
    }
}
