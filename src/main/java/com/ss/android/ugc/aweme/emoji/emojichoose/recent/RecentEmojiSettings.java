package com.ss.android.ugc.aweme.emoji.emojichoose.recent;

import android.content.Context;

/**
 * How many recently used emojis the compact panel shows: the "recent_emoji_max_count" setting of
 * the emoji preferences, 8 (one row) until the host sets it.
 */
public final class RecentEmojiSettings {
    public static final RecentEmojiSettings INSTANCE = new RecentEmojiSettings();

    private RecentEmojiSettings() {
    }

    public int getMaxCount() {
        Context context = com.bytedance.ies.ugc.appcontext.AppContextManager.INSTANCE.getApplicationContext();
        if (context == null) {
            return 8;
        }
        return context.getSharedPreferences("emoji_settings", Context.MODE_PRIVATE).getInt("recent_emoji_max_count", 8);
    }
}
