package com.ss.android.ugc.aweme.emoji.base;

import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

import java.util.List;

/**
 * One section of the emoji panel: its emojis cut into pages, and the page shown last.
 */
public abstract class EmojiSection extends EmojiItem2 {
    public int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    public abstract int getPageCount();

    public abstract List<EmojiItem> getItems();

    public abstract List<EmojiItem> getPage(int index);
}
