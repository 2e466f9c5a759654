package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A profile card: the user's name and avatar. */
public class ProfileCardContent extends BaseContent {
    public String name;
    public UrlModel avatar;

    public String getName() {
        return this.name;
    }

    public UrlModel getAvatar() {
        return this.avatar;
    }
}
