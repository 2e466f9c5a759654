/*
 * Plain holder of a shared user card; the fields are public and read through getters, with no
 * defaults, so any of them may be null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared user card: name, avatar and description. */
public class UserCardContent extends BaseContent {
    public String name;
    public UrlModel avatar;
    public String desc;

    public String getName() {
        return this.name;
    }

    public UrlModel getAvatar() {
        return this.avatar;
    }

    public String getDesc() {
        return this.desc;
    }
}
