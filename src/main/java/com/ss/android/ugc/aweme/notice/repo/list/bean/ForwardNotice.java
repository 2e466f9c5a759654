package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.profile.model.User;

/** The forward part of a notice: the user who forwarded. */
public class ForwardNotice {
    public User user;
}
