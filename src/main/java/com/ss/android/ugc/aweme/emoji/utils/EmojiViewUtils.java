package com.ss.android.ugc.aweme.emoji.utils;

import android.view.View;

/**
 * Gives the emoji panel's views the text that accessibility services read for them.
 */
public final class EmojiViewUtils {
    public static final EmojiViewUtils INSTANCE = new EmojiViewUtils();

    private EmojiViewUtils() {
    }

    /**
     * A null view is skipped.
     */
    public final void setContentDescription(View view, CharSequence description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }
}
