package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A picture made from a template (xmoji), shown as an emoji: its xmoji id. */
public class ImageTemplateContent extends EmojiContent {
    public String xmojiId;

    public String getXmojiId() {
        return this.xmojiId;
    }
}
