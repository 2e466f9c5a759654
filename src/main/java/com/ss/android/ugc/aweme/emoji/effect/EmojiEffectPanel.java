package com.ss.android.ugc.aweme.emoji.effect;

import android.content.Context;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.minipanel.EmojiListProvider;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The section of recently used small emojis: up to the config's maxCount of them, read afresh on
 * every call, falling back to the default emojis while too few were used. Shown as a grid of
 * small emojis like the catalogue (type -1).
 */
public class EmojiEffectPanel extends EmojiSection {
    public final Context context;
    public final EmojiChooseConfig config;
    public final EmojiListProvider recentStore;

    public EmojiEffectPanel(Context context, EmojiChooseConfig config) {
        this.context = context;
        this.config = config;
        this.recentStore = new EmojiListProvider(context);
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.emoji_recent_title);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_emoji_recently_31;
    }

    @Override
    public boolean hasItems() {
        return !getItems().isEmpty();
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public List<EmojiItem> getItems() {
        return new ArrayList<>(recentStore.fetchEmojis(config.categories, config.maxCount));
    }

    @Override
    public List<EmojiItem> getPage(int index) {
        return index == 0 ? getItems() : new ArrayList<>();
    }
}
