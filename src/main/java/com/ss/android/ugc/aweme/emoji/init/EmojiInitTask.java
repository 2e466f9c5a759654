package com.ss.android.ugc.aweme.emoji.init;

import android.content.Context;

import com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager;
import com.ss.android.ugc.aweme.init.InitTask;

/**
 * Start-up task that warms the emoji cache, so the chat's emoji panel has its list when it opens.
 */
public class EmojiInitTask implements InitTask {
    public void init(Context context) {
        EmojiCacheManager.getInstance().loadEmojis();
    }
}
