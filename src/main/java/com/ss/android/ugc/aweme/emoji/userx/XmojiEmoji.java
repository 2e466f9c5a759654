package com.ss.android.ugc.aweme.emoji.userx;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

/**
 * An emoji the user made (xmoji); reported by its own xmoji id rather than the numeric one.
 */
public class XmojiEmoji extends EmojiModel {
    private String xmojiId;

    public String getXmojiId() {
        return this.xmojiId;
    }
}
