package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.keva.Keva;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji panel's stored state: the recently sent emojis and searched keywords (newest first),
 * the X-emoji tab icon and fetch time, and the one-off flags of the panel.
 */
public final class EmojiSettings {
    private static final EmojiSettings INSTANCE = new EmojiSettings();
    /**
     * Recent emojis and keywords kept at most; older ones drop off the end.
     */
    private static final int RECENT_LIMIT = 20;

    private final Keva repo = Keva.getRepo("emoji_settings");

    private EmojiSettings() {
    }

    public static EmojiSettings getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh list on every call, which the caller may change.
     */
    public synchronized List<EmojiModel> getEmojis() {
        String json = repo.getString("recent_emojis", null);
        List<EmojiModel> emojis = null;
        if (json != null) {
            try {
                emojis = GsonUtils.getGson().fromJson(json, new TypeToken<List<EmojiModel>>() {}.getType());
            } catch (RuntimeException e) {
                // A stored list that no longer parses counts as empty.
            }
        }
        return emojis != null ? new ArrayList<>(emojis) : new ArrayList<>();
    }

    /**
     * Puts the emoji first; an emoji of the same id already in the list moves there.
     */
    public synchronized void addRecentEmoji(EmojiModel emojiModel) {
        if (emojiModel == null) {
            return;
        }
        List<EmojiModel> emojis = getEmojis();
        for (int i = emojis.size() - 1; i >= 0; i--) {
            EmojiModel model = emojis.get(i);
            if (model == null || model.getId() == emojiModel.getId()) {
                emojis.remove(i);
            }
        }
        emojis.add(0, emojiModel);
        while (emojis.size() > RECENT_LIMIT) {
            emojis.remove(emojis.size() - 1);
        }
        repo.storeString("recent_emojis", GsonUtils.getGson().toJson(emojis));
    }

    public synchronized void addRecentKeyword(String keyword) {
        List<String> keywords = new ArrayList<>(Arrays.asList(repo.getStringArray("recent_keywords", new String[0])));
        keywords.remove(keyword);
        keywords.add(0, keyword);
        while (keywords.size() > RECENT_LIMIT) {
            keywords.remove(keywords.size() - 1);
        }
        repo.storeStringArray("recent_keywords", keywords.toArray(new String[0]));
    }

    public boolean isPendingRefresh() {
        return repo.getBoolean("pending_refresh", false);
    }

    public void setPendingRefresh(boolean pending) {
        repo.storeBoolean("pending_refresh", pending);
    }

    /**
     * The fetch-limit toast shows once, until it is marked shown.
     */
    public boolean isLimitToastNeeded() {
        return repo.getBoolean("limit_toast_needed", true);
    }

    public void setLimitToastShown(boolean needed) {
        repo.storeBoolean("limit_toast_needed", needed);
    }

    public String getXEmojiTabIconUrl() {
        return repo.getString("xemoji_tab_icon_url", "");
    }

    public void setXEmojiTabIconUrl(String url) {
        repo.storeString("xemoji_tab_icon_url", url);
    }

    /**
     * 0 until a fetch time is stored, so the first check finds the data stale.
     */
    public long getLastXEmojiFetchTime() {
        return repo.getLong("last_xemoji_fetch_time", 0L);
    }

    /**
     * Whether the panel was last opened from a chat.
     */
    public void setFromIm(boolean fromIm) {
        repo.storeBoolean("from_im", fromIm);
    }
}
