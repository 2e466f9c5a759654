package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

/**
 * A list row that only shows a notice text; it stands for no user, so every identity getter
 * returns an empty string.
 */
public final class NoticeContact extends IMContact {
    public final String notice;

    public NoticeContact(String notice) {
        this.notice = notice;
    }

    public final String getNotice() {
        return this.notice;
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getNickName() {
        return "";
    }

    @Override
    public UrlModel getDisplayAvatar() {
        return new UrlModel();
    }

    @Override
    public String getSecUid() {
        return "";
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String toUidString() {
        return "";
    }
}
