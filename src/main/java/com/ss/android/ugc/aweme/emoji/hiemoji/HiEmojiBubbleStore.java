/*
 * Keeps one flag in the Keva repository "repo_hi_emoji" saying whether the hi-emoji bubble has
 * been shown, so that HiEmojiGuide can check it before showing the bubble.
 */
package com.ss.android.ugc.aweme.emoji.hiemoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;

@Metadata
public final class HiEmojiBubbleStore {
    public static ChangeQuickRedirect quickRedirect;
    public static final HiEmojiBubbleStore INSTANCE = new HiEmojiBubbleStore();
    public static final Keva repo = Keva.getRepo("repo_hi_emoji");

    public final boolean shouldShowBubble() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6105);
        // Negates the stored flag, which defaults to false, so a fresh repository answers true
        // until setBubbleShown(true) is called.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !repo.getBoolean("has_show_hi_emoji_bubble", false);
    }

    public final void setBubbleShown(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, quickRedirect, false, 6102).isSupported) {
            return;
        }
        repo.storeBoolean("has_show_hi_emoji_bubble", z);
    }
}
