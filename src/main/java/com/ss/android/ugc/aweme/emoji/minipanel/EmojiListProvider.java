package com.ss.android.ugc.aweme.emoji.minipanel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;

import java.util.List;

/**
 * Builds the emoji items shown in the panel from emoji keywords.
 */
public class EmojiListProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    /**
     * Read once at class load and shared by all providers.
     */
    public static final List<String> defaultEmojis = RecentEmojiCache.getRecentEmojis();
    public EmojiListProvider(Context context) {
        this.context = context;
    }

    /**
     * returns at most {@code size} emoji items for the given keywords
     */
    public List<EmojiItem> fetchEmojis(List<String> emojis, int size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojis, size}, this, changeQuickRedirect, false, 6144);
        if (result.isSupported) {
            return (List<EmojiItem>) result.result;
        }
        // fall back to the default emojis when too few keywords are given
        List<String> candidates = emojis != null && emojis.size() >= size ? emojis : defaultEmojis;

        List<EmojiItem> inputMethodEmojis = EmojiResourceProviderImpl.getInstance(context).getEmojiList
                (candidates, size);

        // The data source may return more than asked. subList gives a view of its list, not a
        // copy.
        if (inputMethodEmojis.size() > size) {
            inputMethodEmojis = inputMethodEmojis.subList(0, size);
        }

        return inputMethodEmojis;
    }
}
