package com.ss.android.ugc.aweme.emoji.utils;

import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseManager;

/**
 * Reads which kind of section a page of the emoji chooser belongs to.
 */
public final class EmojiPageUtils {
    private EmojiPageUtils() {
    }

    /**
     * The type of the section shown at the given global page position, or -1 when no section
     * holds that position.
     */
    public static int getPageType(EmojiChooseManager manager, int position) {
        EmojiSection section = manager != null ? manager.findSectionByPosition(position) : null;
        return section != null ? section.getType() : -1;
    }
}
