/*
 * Turns a list of emoji models into paged panel items. getItems rebuilds the full item list on
 * every call, and getPage slices a copy of it, so nothing is cached between calls.
 */
package com.ss.android.ugc.aweme.emoji.base;

import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A section built on a list of emoji models: one item per model, eight to a page.
 */
public abstract class BasePageItem extends EmojiSection {
    public int tabType;
    public List<EmojiModel> emojis;

    @Override
    public int getType() {
        return tabType;
    }

    public int getItemCount() {
        // A null list counts as empty, so hasItems is false and getPageCount gives 1.
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public boolean hasItems() {
        return getItemCount() > 0;
    }

    public int getPageSize() {
        return 8;
    }

    /**
     * At least one page, so an empty section still shows its page.
     */
    @Override
    public int getPageCount() {
        int size = getItemCount();
        // Rounds up without floating point. For example, 17 items with a page size of 8 give (16)
        // / 8 + 1 = 3 pages, and 0 items give 1 page.
        return size > 0 ? (size - 1) / getPageSize() + 1 : 1;
    }

    @Override
    public List<EmojiItem> getItems() {
        List<EmojiItem> items = new ArrayList<>();
        if (emojis != null) {
            for (EmojiModel model : emojis) {
                EmojiItem item = new EmojiItem();
                // A null model still adds an empty item, so later positions keep their page slots.
                if (model != null) {
                    item.name = EmojiNamesKt.getLocalizedName(model);
                    item.model = model;
                }
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public List<EmojiItem> getPage(int index) {
        List<EmojiItem> items = getItems();
        // For 17 items, index 2 gives start 16 and end 17, so one item. Index 3 gives start 24
        // past end 17, so an empty list. A negative index clamps to the first page.
        int start = Math.max(0, index * getPageSize());
        int end = Math.min(items.size(), start + getPageSize());
        // Copies the subList, so the returned page is a standalone list rather than a view of the
        // list built above.
        return start >= end ? new ArrayList<>() : new ArrayList<>(items.subList(start, end));
    }
}
