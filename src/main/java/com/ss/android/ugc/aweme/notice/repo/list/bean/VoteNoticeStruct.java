package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** The vote part of a notice: the users who voted. */
public class VoteNoticeStruct {
    public List<User> users;
}
