package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A message that quotes (references) another message: its own text and the referenced item. */
public class RefContent extends BaseContent {
    public String text;
    public String itemId;

    public String getText() {
        return this.text;
    }

    public String getItemId() {
        return this.itemId;
    }
}
