/*
 * Models one notice as Gson reads it: fixed fields for id, type, time, read state and item, plus
 * one field for each kind of notice part. Like the other gateway structs here, it goes through a
 * Parcel by serializing itself whole, so every nested part object is carried with it.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * One notice of the notice list. type tells which of its parts (at, comment, digg, follow,
 * generalNotice, interactiveNotice) it carries; createTime is in seconds.
 */
@Metadata
public final class BaseNoticeStructV2 implements Parcelable, Serializable {
    /**
     * The cast assumes the parcel holds a BaseNoticeStructV2 written by writeToParcel.
     */
    public static final Parcelable.Creator<BaseNoticeStructV2> CREATOR = new Parcelable.Creator<BaseNoticeStructV2>() {
        @Override
        public BaseNoticeStructV2 createFromParcel(Parcel parcel) {
            return (BaseNoticeStructV2) parcel.readSerializable();
        }

        @Override
        public BaseNoticeStructV2[] newArray(int size) {
            return new BaseNoticeStructV2[size];
        }
    };

    /**
     * nid and nidStr come from separate keys, and this class never derives one from the other, so
     * either can be unset while the other is filled.
     */
    @SerializedName("nid")
    public long nid;
    @SerializedName("nid_str")
    public String nidStr;
    /**
     * type is a primitive int, so a notice without the key reads as type 0.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("create_time")
    public long createTime;
    /**
     * hasRead is boxed, so null means the key was absent, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("has_read")
    public Boolean hasRead;
    @SerializedName("aweme_id")
    public String awemeId;
    /**
     * Each of these six part fields is null unless its key is present, so code that reads a part
     * should null-check it as well as checking type.
     */
    @SerializedName("at")
    public UserAtNoticeStruct at;
    @SerializedName("comment")
    public CommentNoticeStruct comment;
    @SerializedName("digg")
    public DiggNoticeStruct digg;
    @SerializedName("follow")
    public FollowNoticeStruct follow;
    @SerializedName("general_notice")
    public GeneralNoticeStruct generalNotice;
    @SerializedName("interactive_notice")
    public InteractiveGeneralNoticeStruct interactiveNotice;
    /**
     * itemDisable and vcdAuthStatus are also boxed and stay null when the response leaves them
     * out.
     */
    @SerializedName("item_disable")
    public Boolean itemDisable;
    @SerializedName("vcd_auth_status")
    public Long vcdAuthStatus;

    public final long getNid() {
        return this.nid;
    }

    public final void setNid(long nid) {
        this.nid = nid;
    }

    public final String getNidStr() {
        return this.nidStr;
    }

    public final void setNidStr(String nidStr) {
        this.nidStr = nidStr;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final Boolean getHasRead() {
        return this.hasRead;
    }

    public final void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public final String getAwemeId() {
        return this.awemeId;
    }

    public final void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public final UserAtNoticeStruct getAt() {
        return this.at;
    }

    public final void setAt(UserAtNoticeStruct at) {
        this.at = at;
    }

    public final CommentNoticeStruct getComment() {
        return this.comment;
    }

    public final void setComment(CommentNoticeStruct comment) {
        this.comment = comment;
    }

    public final DiggNoticeStruct getDigg() {
        return this.digg;
    }

    public final void setDigg(DiggNoticeStruct digg) {
        this.digg = digg;
    }

    public final FollowNoticeStruct getFollow() {
        return this.follow;
    }

    public final void setFollow(FollowNoticeStruct follow) {
        this.follow = follow;
    }

    public final GeneralNoticeStruct getGeneralNotice() {
        return this.generalNotice;
    }

    public final void setGeneralNotice(GeneralNoticeStruct generalNotice) {
        this.generalNotice = generalNotice;
    }

    public final InteractiveGeneralNoticeStruct getInteractiveNotice() {
        return this.interactiveNotice;
    }

    public final void setInteractiveNotice(InteractiveGeneralNoticeStruct interactiveNotice) {
        this.interactiveNotice = interactiveNotice;
    }

    public final Boolean getItemDisable() {
        return this.itemDisable;
    }

    public final void setItemDisable(Boolean itemDisable) {
        this.itemDisable = itemDisable;
    }

    public final Long getVcdAuthStatus() {
        return this.vcdAuthStatus;
    }

    public final void setVcdAuthStatus(Long vcdAuthStatus) {
        this.vcdAuthStatus = vcdAuthStatus;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialization also writes every nested part, so each part class must be Serializable
        // whenever its field is set.
        parcel.writeSerializable(this);
    }
}
