package com.ss.android.ugc.aweme.emoji.base;

import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseManager;

/**
 * A panel that holds the sections of emojis and their pages, read by its tab and page adapters.
 */
public interface EmojiDataHolder {
    EmojiChooseManager getChooseManager();

    /**
     * A tab was picked; a holder without tabs ignores it.
     */
    default void onPageSelected(int position) {
    }
}
