package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.profile.model.User;

/** The follow part of a notice: the user who followed. */
public class FollowNotice {
    public User user;

    public User getUser() {
        return this.user;
    }
}
