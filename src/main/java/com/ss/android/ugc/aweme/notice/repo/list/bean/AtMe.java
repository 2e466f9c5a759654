package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.profile.model.User;

/** The mention part of a notice: who mentioned, its sub type, label type, comment status and title. */
public class AtMe {
    public User user;
    public int subType;
    public int labelType;
    public int commentStatus;
    public String title;

    public User getUser() {
        return this.user;
    }

    public int getSubType() {
        return this.subType;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public int getCommentStatus() {
        return this.commentStatus;
    }

    public String getTitle() {
        return this.title;
    }
}
