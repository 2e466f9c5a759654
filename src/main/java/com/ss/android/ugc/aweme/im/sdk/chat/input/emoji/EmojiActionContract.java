/*
 * Declares what an emoji feature exposes to chat: data and availability checks, per-action entry
 * toggles for COLLECT and FORWAD, placeholder detection for message content, and opening the emoji
 * page.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface EmojiActionContract {
    enum Action {
        COLLECT,
        FORWAD;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    boolean hasEmojiData();

    boolean isEmojiAvailable(android.content.Context context);

    boolean isEntryEnabled(Action action);

    boolean isEmojiPlaceholderContent(com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent baseContent);

    void openEmojiPage(android.app.Activity activity, String enterFrom, String conversationId);
}
