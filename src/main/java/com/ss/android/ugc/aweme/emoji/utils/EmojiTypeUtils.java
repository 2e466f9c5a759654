package com.ss.android.ugc.aweme.emoji.utils;

import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseManager;

/**
 * The kind of emoji shown at a pager position: the type of the section that holds the page.
 */
public final class EmojiTypeUtils {
    private EmojiTypeUtils() {
    }

    /** The section type of the page at position; 0 when no section holds it. */
    public static int getEmojiType(EmojiChooseManager manager, int position) {
        EmojiSection section = manager.findSectionByPosition(position);
        return section == null ? 0 : section.getType();
    }
}
