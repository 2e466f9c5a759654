package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A picture made from a template (xmoji): its xmoji id. */
public class ImageTemplateContent extends BaseContent {
    public String xmojiId;

    public String getXmojiId() {
        return this.xmojiId;
    }
}
