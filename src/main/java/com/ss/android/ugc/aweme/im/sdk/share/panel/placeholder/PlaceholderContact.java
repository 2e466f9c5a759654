/*
 * Sentinel contact appended to the end of the share list: every display and identity getter
 * returns null, and toUidString returns an empty string, so it carries no user data.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.placeholder;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class PlaceholderContact extends IMContact {
    @Override
    public UrlModel getDisplayAvatar() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getSecUid() {
        return null;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String toUidString() {
        return "";
    }
}
