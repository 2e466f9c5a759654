/*
 * Holds a shared user's profile as public fields read through getters, with no setters. Both uid
 * and secUid are kept.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.List;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared user: name, description, avatar, ids and covers of their videos. */
public class ShareUserContent extends BaseContent {
    public String uid;
    public String secUid;
    public String name;
    public String desc;
    public UrlModel avatar;
    /**
     * Stays null when the message carries no covers, because the field has no initializer.
     */
    public List<UrlModel> awemeCoverList;

    public String getUid() {
        return this.uid;
    }

    public String getSecUid() {
        return this.secUid;
    }

    public String getName() {
        return this.name;
    }

    public String getDesc() {
        return this.desc;
    }

    public UrlModel getAvatar() {
        return this.avatar;
    }

    public List<UrlModel> getAwemeCoverList() {
        return this.awemeCoverList;
    }
}
