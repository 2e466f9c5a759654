package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A message that quotes (references) another message: its own text and the referenced item. */
public class RefContent extends BaseContent {
    public String text;
    public String itemId;
    public UrlModel coverUrl;
    public String title;
    public int width;
    public int height;

    public String getText() {
        return this.text;
    }

    public String getItemId() {
        return this.itemId;
    }

    /** A reference telling of a mention in an item (a video) names that item. */
    public boolean isMentionRefContent() {
        return this.itemId != null && this.itemId.length() > 0;
    }
}
