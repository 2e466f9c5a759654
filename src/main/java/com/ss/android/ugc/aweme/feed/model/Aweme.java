package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/**
 * One video (aweme) as the server sends it: its id, text, author and status, plus the request id
 * of the list it came in.
 */
public class Aweme implements Serializable {
    @SerializedName("aid")
    public String aid;

    @SerializedName("desc")
    public String desc;

    @SerializedName("author")
    public User author;

    @SerializedName("status")
    public AwemeStatus status;

    @SerializedName("repost_group_id")
    public String repostGroupId;

    /** The request id of the list the video came in; set by the client, not sent by the server. */
    public String requestId;

    public String getAid() {
        return this.aid;
    }

    public String getDesc() {
        return this.desc;
    }

    public User getAuthor() {
        return this.author;
    }

    public String getAuthorUid() {
        return this.author != null ? this.author.getUid() : null;
    }

    public AwemeStatus getStatus() {
        return this.status;
    }

    /** The viewer's follow status toward the author (1 following, 2 mutual). */
    public int getFollowStatus() {
        return this.author != null ? this.author.getFollowStatus() : 0;
    }

    public boolean isDelete() {
        return this.status != null && this.status.isDelete();
    }

    public boolean isInReviewing() {
        return this.status != null && this.status.isInReviewing();
    }

    public boolean isProhibited() {
        return this.status != null && this.status.isProhibited();
    }

    public boolean isSelfSee() {
        return this.status != null && this.status.isSelfSee();
    }

    /** Private status 1 is the author-only video. */
    public boolean isPrivate() {
        return this.status != null && this.status.getPrivateStatus() == 1;
    }

    public String getRepostGroupId() {
        return this.repostGroupId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
