/*
 * A plain mutable bean: its public fields and getters expose the same state. getMobParams creates
 * the map on first use, so appendMobParams and any caller adding through the returned map share
 * that one map.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.HashMap;
import java.util.Map;

/**
 * One notice of a notice list, as its callers read it: its id, type and time, the read flag, the
 * struct of its own kind (only that one is set) and the mob params added for logging.
 */
public class BaseNotice {
    public String nid;
    public int type;
    public long createTime;
    public boolean hasRead;
    public String userId;
    public String labelText;
    public LogPbBean logPbBean;
    public int showingPosition;
    /**
     * Stays null until getMobParams or appendMobParams first runs, so code reading the field
     * directly must allow for null.
     */
    public Map<String, String> mobParams;
    public GeneralNoticeStruct2 generalNoticeStruct;
    public FollowNotice followNotice;
    public AtMe atMe;
    public DiggNotice diggNotice;
    public CommentNotice commentNotice;
    public ForwardNotice forwardNotice;
    public VoteNoticeStruct voteNotice;
    public ViewNoticeStruct viewNotice;
    /**
     * These last two structs have no getter in this class, so callers read the fields directly.
     */
    public RecommendNoticeStruct recommendNoticeStruct;
    public VisitorNoticeStruct visitorNoticeStruct;

    public String getNid() {
        return this.nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getType() {
        return this.type;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getLabelText() {
        return this.labelText;
    }

    public void setShowingPosition(int showingPosition) {
        this.showingPosition = showingPosition;
    }

    public Map<String, String> getMobParams() {
        // The first call stores a new HashMap and later calls return that same map, so entries put
        // through the returned map stay on the notice.
        if (this.mobParams == null) {
            this.mobParams = new HashMap<>();
        }
        return this.mobParams;
    }

    /**
     * Goes through getMobParams, so the first append creates the map. A repeated key overwrites
     * the old value: appending ("a","1") then ("a","2") leaves a=2.
     */
    public void appendMobParams(String key, String value) {
        getMobParams().put(key, value);
    }

    public GeneralNoticeStruct2 getGeneralNoticeStruct() {
        return this.generalNoticeStruct;
    }

    public void setGeneralNoticeStruct(GeneralNoticeStruct2 generalNoticeStruct) {
        this.generalNoticeStruct = generalNoticeStruct;
    }

    public FollowNotice getFollowNotice() {
        return this.followNotice;
    }

    public AtMe getAtMe() {
        return this.atMe;
    }

    public DiggNotice getDiggNotice() {
        return this.diggNotice;
    }

    public CommentNotice getCommentNotice() {
        return this.commentNotice;
    }

    public ForwardNotice getForwardNotice() {
        return this.forwardNotice;
    }

    public VoteNoticeStruct getVoteNotice() {
        return this.voteNotice;
    }

    public ViewNoticeStruct getViewNotice() {
        return this.viewNotice;
    }
}
