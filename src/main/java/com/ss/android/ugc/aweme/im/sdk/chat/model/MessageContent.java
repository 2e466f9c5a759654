/*
 * Holds a card message's texts and pictures as public fields with matching getters. Title, desc
 * and icon describe the card itself, while sourceTitle and sourceIcon describe where it came from.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A card message: title, description, icon and the source it came from. */
public class MessageContent extends BaseContent {
    public String title;
    public String desc;
    public UrlModel icon;
    public String sourceTitle;
    public UrlModel sourceIcon;

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public UrlModel getIcon() {
        return this.icon;
    }

    public String getSourceTitle() {
        return this.sourceTitle;
    }

    public UrlModel getSourceIcon() {
        return this.sourceIcon;
    }
}
