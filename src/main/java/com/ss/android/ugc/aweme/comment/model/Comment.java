package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/**
 * A comment as a notice carries it: its author and its status (0 for a normal comment).
 */
public class Comment implements Serializable {
    @SerializedName("user")
    public User user;
    @SerializedName("status")
    public int status;

    public User getUser() {
        return this.user;
    }

    public int getStatus() {
        return this.status;
    }
}
