/*
 * Holds the options for one emoji choose panel as public mutable fields, which a builder fills and
 * the panel reads. The constructor stores the source type and sets non-null defaults: an empty
 * subtitle and placeholder, a maxCount of 7 and an empty tab list that the enable calls append to.
 * Every other boolean starts false and title starts null.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import com.ss.android.ugc.aweme.emoji.base.EmojiCallback;

import java.util.ArrayList;
import java.util.List;

public final class EmojiChooseConfig extends EmojiCallback {
    public boolean autoScroll;
    public boolean stickerEnabled;
    public boolean emojiEnabled;
    public boolean recentEnabled;
    public boolean searchEnabled;
    public boolean allowEmpty;
    public boolean showTitle;
    public String title;
    public String placeholder;
    public boolean analyticsEnabled;
    public boolean gifEnabled;
    public int sourceType;
    public List<String> categories;
    public int maxCount;
    public String subtitle;
    public boolean compact;

    public List<Integer> tabs;
    public boolean hasHeader;

    public EmojiChooseConfig(int sourceType) {
        this.sourceType = sourceType;

        this.subtitle = "";

        this.maxCount = 7;
        this.tabs = new ArrayList<>();

        this.placeholder = "";

    }
}
