package com.ss.android.ugc.aweme.emoji.base;

import android.graphics.drawable.Drawable;

/**
 * What a tab of the emoji panel shows for its section: the section's type, its title, and its
 * icon, taken from a remote url, a local drawable resource or a drawable, in that order.
 */
public abstract class EmojiItem2 {

    public abstract int getType();

    public abstract String getTitle();

    /**
     * 0 when the section has no local icon.
     */
    public int getIconResId() {
        return 0;
    }

    /**
     * null when the section has no remote icon.
     */
    public String getIconUrl() {
        return null;
    }

    /**
     * null when the section draws no icon of its own.
     */
    public Drawable getIcon() {
        return null;
    }

    /**
     * Key of the section in the page cache; by default its type.
     */
    public String getTypeKey() {
        return String.valueOf(getType());
    }

    public abstract boolean hasItems();

    /**
     * 0 when the section has no subtype of its own.
     */
    public int getSubType() {
        return 0;
    }
}
