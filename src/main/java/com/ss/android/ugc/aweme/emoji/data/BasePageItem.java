package com.ss.android.ugc.aweme.emoji.data;

import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

/**
 * The section of one sticker package: its stickers, with the package's first sticker as the tab
 * icon (tab type 2).
 */
public class BasePageItem extends com.ss.android.ugc.aweme.emoji.base.BasePageItem {
    public EmojiCategory category;

    public BasePageItem() {
        this.tabType = 2;
    }

    @Override
    public String getTitle() {
        return category != null ? category.getType() : null;
    }

    @Override
    public String getIconUrl() {
        if (emojis == null || emojis.isEmpty()) {
            return null;
        }
        EmojiModel first = emojis.get(0);
        if (first == null || first.getStaticUrl() == null) {
            return null;
        }
        List<String> urls = first.getStaticUrl().getUrlList();
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }
}
