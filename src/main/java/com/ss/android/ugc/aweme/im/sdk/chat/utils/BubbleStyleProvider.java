/*
 * Holds two fixed bubble styles, built once when the class loads, and returns one of them by side.
 * Every call for the same side gives the same instance, which can be shared because all its fields
 * are final.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import com.ss.android.ugc.aweme.R;

/**
 * Gives the bubble style of a message by its side: the sender's own messages or the other side's.
 */
public final class BubbleStyleProvider {
    /**
     * Title text uses the same colour resource as body text; the other side's style below follows
     * the same pattern.
     */
    private static final BubbleStyle SELF = new BubbleStyle(R.drawable.im_bubble_self_bg,
            R.color.im_bubble_self_card, R.color.im_bubble_self_text, R.color.im_bubble_self_recalled_text,
            R.color.im_bubble_self_text, R.color.im_bubble_self_subtext, R.color.im_bubble_self_extra,
            R.color.im_bubble_self_divider, R.color.im_bubble_self_link, R.drawable.im_bubble_self_icon,
            R.drawable.im_bubble_self_voice_idle, R.drawable.im_bubble_self_voice_playing);
    private static final BubbleStyle OTHER = new BubbleStyle(R.drawable.im_bubble_other_bg,
            R.color.im_bubble_other_card, R.color.im_bubble_other_text, R.color.im_bubble_other_recalled_text,
            R.color.im_bubble_other_text, R.color.im_bubble_other_subtext, R.color.im_bubble_other_extra,
            R.color.im_bubble_other_divider, R.color.im_bubble_other_link, R.drawable.im_bubble_other_icon,
            R.drawable.im_bubble_other_voice_idle, R.drawable.im_bubble_other_voice_playing);

    private BubbleStyleProvider() {
    }

    /**
     * True picks the sender's own style, false the other side's.
     */
    public static BubbleStyle getStyle(boolean isSelf) {
        return isSelf ? SELF : OTHER;
    }
}
