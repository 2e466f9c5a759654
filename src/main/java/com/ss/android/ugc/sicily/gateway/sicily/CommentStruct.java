/*
 * Maps one comment object of a response onto public fields through Gson's SerializedName keys,
 * with getters and setters that only read and write those fields. Replies nest as a list of the
 * same type, so one comment can carry a tree of CommentStruct. Crossing parcels goes through Java
 * serialization of the whole graph: writeToParcel writes this, and CREATOR reads and casts it
 * back. That pulls in the author, the replies, the text spans, the sticker, the aliased item and
 * the labels, all of which must be Serializable.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

/**
 * One comment of an item: its id, text with its marked spans, author, counts, the replies shown
 * under it and the label shown beside the author. createTime is in seconds. A value the response
 * leaves out stays null (0 for the numbers).
 */
@Metadata
public final class CommentStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<CommentStruct> CREATOR = new Parcelable.Creator<CommentStruct>() {
        @Override
        public CommentStruct createFromParcel(Parcel parcel) {
            // Reading back yields a fresh copy of the whole graph. The user, the replies and the
            // aliased item come back as new objects, not the ones that were written.
            return (CommentStruct) parcel.readSerializable();
        }

        @Override
        public CommentStruct[] newArray(int size) {
            return new CommentStruct[size];
        }
    };

    @SerializedName("cid")
    public String cid;
    @SerializedName("text")
    public String text;
    @SerializedName("aweme_id")
    public String awemeId;
    /**
     * The primitive fields createTime, diggCount, status and userDigged read 0 when their key is
     * missing, so a real 0 cannot be told apart from an absent value. The boxed fields stay null
     * instead.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("digg_count")
    public long diggCount;
    @SerializedName("status")
    public int status;
    @SerializedName("user")
    public UserStruct user;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("reply_to_reply_id")
    public String replyToReplyId;
    @SerializedName("reply_to_userid")
    public String replyToUserid;
    @SerializedName("reply_to_username")
    public String replyToUsername;
    @SerializedName("user_digged")
    public int userDigged;
    /**
     * Each reply is a full CommentStruct, so serialization walks every nested reply, and the
     * parcel grows with the whole tree rather than with this comment alone.
     */
    @SerializedName("reply_comment")
    public List<CommentStruct> replyComment;
    /**
     * Nothing in the class ties this count to the size of replyComment; both are stored exactly as
     * the response gives them.
     */
    @SerializedName("reply_comment_total")
    public Long replyCommentTotal;
    /**
     * setText and setTextExtra are independent, and the class keeps no link between the text and
     * its spans.
     */
    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;
    @SerializedName("sticker")
    public IMStickerStruct sticker;
    /**
     * aliasAweme holds a full item struct, so serializing a comment also serializes that item and
     * everything it holds.
     */
    @SerializedName("alias_aweme")
    public SicilyStruct aliasAweme;
    @SerializedName("stick_position")
    public Integer stickPosition;
    @SerializedName("label_text")
    public String labelText;
    @SerializedName("label_type")
    public Integer labelType;
    @SerializedName("label_list")
    public List<CommentLabelStruct> labelList;

    public final String getCid() {
        return this.cid;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getAwemeId() {
        return this.awemeId;
    }

    public final void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final long getDiggCount() {
        return this.diggCount;
    }

    public final void setDiggCount(long diggCount) {
        this.diggCount = diggCount;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final UserStruct getUser() {
        return this.user;
    }

    public final void setUser(UserStruct user) {
        this.user = user;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final String getReplyToReplyId() {
        return this.replyToReplyId;
    }

    public final void setReplyToReplyId(String replyToReplyId) {
        this.replyToReplyId = replyToReplyId;
    }

    public final String getReplyToUserid() {
        return this.replyToUserid;
    }

    public final void setReplyToUserid(String replyToUserid) {
        this.replyToUserid = replyToUserid;
    }

    public final String getReplyToUsername() {
        return this.replyToUsername;
    }

    public final void setReplyToUsername(String replyToUsername) {
        this.replyToUsername = replyToUsername;
    }

    public final int getUserDigged() {
        return this.userDigged;
    }

    public final void setUserDigged(int userDigged) {
        this.userDigged = userDigged;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this comment.
     */
    public final List<CommentStruct> getReplyComment() {
        return this.replyComment;
    }

    /**
     * Stores the caller's list as given. A list, or an element in it, that is not Serializable
     * makes a later writeToParcel fail.
     */
    public final void setReplyComment(List<CommentStruct> replyComment) {
        this.replyComment = replyComment;
    }

    public final Long getReplyCommentTotal() {
        return this.replyCommentTotal;
    }

    public final void setReplyCommentTotal(Long replyCommentTotal) {
        this.replyCommentTotal = replyCommentTotal;
    }

    public final List<TextExtraStruct> getTextExtra() {
        return this.textExtra;
    }

    public final void setTextExtra(List<TextExtraStruct> textExtra) {
        this.textExtra = textExtra;
    }

    public final IMStickerStruct getSticker() {
        return this.sticker;
    }

    public final void setSticker(IMStickerStruct sticker) {
        this.sticker = sticker;
    }

    public final SicilyStruct getAliasAweme() {
        return this.aliasAweme;
    }

    public final void setAliasAweme(SicilyStruct aliasAweme) {
        this.aliasAweme = aliasAweme;
    }

    public final Integer getStickPosition() {
        return this.stickPosition;
    }

    public final void setStickPosition(Integer stickPosition) {
        this.stickPosition = stickPosition;
    }

    public final String getLabelText() {
        return this.labelText;
    }

    public final void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public final Integer getLabelType() {
        return this.labelType;
    }

    public final void setLabelType(Integer labelType) {
        this.labelType = labelType;
    }

    public final List<CommentLabelStruct> getLabelList() {
        return this.labelList;
    }

    public final void setLabelList(List<CommentLabelStruct> labelList) {
        this.labelList = labelList;
    }

    @Override
    public int describeContents() {
        // 0 declares that there are no file descriptors, since the parcel only receives serialized
        // bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
