package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** The like part of a notice: the users who liked, how many were merged, and the like type. */
public class DiggNotice {
    public List<User> users;
    public int mergeCount;
    public int diggType;

    public List<User> getUsers() {
        return this.users;
    }

    public int getMergeCount() {
        return this.mergeCount;
    }

    public int getDiggType() {
        return this.diggType;
    }
}
