/*
 * Holds one comment's data as public fields, which Gson fills from snake_case JSON keys and which
 * can travel by Java serialization or an Android Parcel. The data covers the author's identity,
 * the text, reply links, emoji, on-screen placement (x, y, rotate, scale), relation and follow
 * markers, and a linked item's title, cover and type. writeToParcel lays the fields out in one
 * fixed order, and the nested creator reads them back in that same order straight into the
 * all-arguments constructor, so both sides must change together. The no-argument constructor goes
 * through a mask-taking constructor that gives every field its default. The getters and setters
 * read and write the fields with no checks.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Several JSON keys differ from the field names they fill: is_author goes to author, is_deleted to
 * deleted, and x and y to positionX and positionY.
 */
@Metadata
public class CommentModel implements Parcelable, Serializable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel, so it must stay public, static and keep that exact name.
     */
    public static final Parcelable.Creator<CommentModel> CREATOR = new CommentModelCreator();
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public List<String> userAvatar;
    @SerializedName("comment_msg")
    public String commentMsg;
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("reply_to_reply_id")
    public String replyToReplyId;
    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("enter_method")
    public String enterMethod;
    @SerializedName("emoji")
    public List<String> emoji;
    @SerializedName("emoji_width")
    public int emojiWidth;
    @SerializedName("emoji_height")
    public int emojiHeight;
    @SerializedName("x")
    public float positionX;
    @SerializedName("y")
    public float positionY;
    @SerializedName("rotate")
    public float rotate;
    @SerializedName("scale")
    public float scale;
    @SerializedName("relation_tag")
    public int relationTag;
    /**
     * Stored as an int rather than a boolean, so isAuthor returns the raw number and not true or
     * false.
     */
    @SerializedName("is_author")
    public int author;
    @SerializedName("is_deleted")
    public int deleted;
    @SerializedName("follow_status")
    public int followStatus;
    @SerializedName("follower_status")
    public int followerStatus;
    /**
     * type, awemeType and publishInCommentPanel are boxed so that a missing JSON key can stay
     * null; writeToParcel keeps that null apart from 0 or false by writing a flag first.
     */
    @SerializedName("type")
    public Integer type;
    @SerializedName("title")
    public String title;
    @SerializedName("cover_image")
    public UrlModel coverImage;
    @SerializedName("aweme_type")
    public Integer awemeType;
    @SerializedName("publish_in_comment_panel")
    public Boolean publishInCommentPanel;

    public final String getAwemeId() {
        return this.awemeId;
    }

    public final Integer getAwemeType() {
        return this.awemeType;
    }

    public final int getChannelId() {
        return this.channelId;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getCommentMsg() {
        return this.commentMsg;
    }

    public final UrlModel getCoverImage() {
        return this.coverImage;
    }

    public final List<String> getEmoji() {
        return this.emoji;
    }

    public final int getEmojiHeight() {
        return this.emojiHeight;
    }

    public final int getEmojiWidth() {
        return this.emojiWidth;
    }

    public final String getEnterMethod() {
        return this.enterMethod;
    }

    public final int getFollowStatus() {
        return this.followStatus;
    }

    public final int getFollowerStatus() {
        return this.followerStatus;
    }

    public final Boolean getPublishInCommentPanel() {
        return this.publishInCommentPanel;
    }

    public final int getRelationTag() {
        return this.relationTag;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final String getReplyToReplyId() {
        return this.replyToReplyId;
    }

    public final float getRotate() {
        return this.rotate;
    }

    public final float getScale() {
        return this.scale;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getType() {
        return this.type;
    }

    public final List<String> getUserAvatar() {
        return this.userAvatar;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final float getX() {
        return this.positionX;
    }

    public final float getY() {
        return this.positionY;
    }

    public final int isAuthor() {
        return this.author;
    }

    public final int isDeleted() {
        return this.deleted;
    }

    public final void setAuthor(int i) {
        this.author = i;
    }

    public final void setAwemeId(String str) {
        this.awemeId = str;
    }

    public final void setAwemeType(Integer num) {
        this.awemeType = num;
    }

    public final void setChannelId(int i) {
        this.channelId = i;
    }

    public final void setCommentId(String str) {
        this.commentId = str;
    }

    public final void setCommentMsg(String str) {
        this.commentMsg = str;
    }

    public final void setCoverImage(UrlModel urlModel) {
        this.coverImage = urlModel;
    }

    public final void setDeleted(int i) {
        this.deleted = i;
    }

    public final void setEmoji(List<String> list) {
        this.emoji = list;
    }

    public final void setEmojiHeight(int i) {
        this.emojiHeight = i;
    }

    public final void setEmojiWidth(int i) {
        this.emojiWidth = i;
    }

    public final void setEnterMethod(String str) {
        this.enterMethod = str;
    }

    public final void setFollowStatus(int i) {
        this.followStatus = i;
    }

    public final void setFollowerStatus(int i) {
        this.followerStatus = i;
    }

    public final void setPublishInCommentPanel(Boolean bool) {
        this.publishInCommentPanel = bool;
    }

    public final void setRelationTag(int i) {
        this.relationTag = i;
    }

    public final void setReplyId(String str) {
        this.replyId = str;
    }

    public final void setReplyToReplyId(String str) {
        this.replyToReplyId = str;
    }

    public final void setRotate(float f) {
        this.rotate = f;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(Integer num) {
        this.type = num;
    }

    public final void setUserAvatar(List<String> list) {
        this.userAvatar = list;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }

    public final void setX(float f) {
        this.positionX = f;
    }

    public final void setY(float f) {
        this.positionY = f;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries special contents such as file descriptors.
        return 0;
    }

    /**
     * Stores each argument exactly as given, with no null checks. The parameter order is the order
     * in which readFromParcel supplies the values.
     */
    public CommentModel(String str, String str2, List<String> list, String str3, String str4, String str5, String str6, String str7, int i, String str8, List<String> list2, int i2, int i3, float f, float f2, float f3, float f4, int i4, int i5, int i6, int i7, int i8, Integer num, String str9, UrlModel urlModel, Integer num2, Boolean bool) {
        this.userId = str;
        this.userName = str2;
        this.userAvatar = list;
        this.commentMsg = str3;
        this.commentId = str4;
        this.awemeId = str5;
        this.replyId = str6;
        this.replyToReplyId = str7;
        this.channelId = i;
        this.enterMethod = str8;
        this.emoji = list2;
        this.emojiWidth = i2;
        this.emojiHeight = i3;
        this.positionX = f;
        this.positionY = f2;
        this.rotate = f3;
        this.scale = f4;
        this.relationTag = i4;
        this.author = i5;
        this.deleted = i6;
        this.followStatus = i7;
        this.followerStatus = i8;
        this.type = num;
        this.title = str9;
        this.coverImage = urlModel;
        this.awemeType = num2;
        this.publishInCommentPanel = bool;
    }

    public CommentModel(String str, String str2, List list, String str3, String str4, String str5, String str6, String str7, int i, String str8, List list2, int i2, int i3, float f, float f2, float f3, float f4, int i4, int i5, int i6, int i7, int i8, Integer num, String str9, UrlModel urlModel, Integer num2, Boolean bool, int i9, DefaultConstructorMarker jVar) {
        // Each set bit in the mask replaces one argument with its default, from bit 1 for the
        // first parameter up to bit 67108864 for the last. The defaults are null for most
        // references, a new empty list for userAvatar and emoji, an empty string for
        // replyToReplyId, 0 for the ints, -1 for x and y, 0 for rotate and 1 for scale. For
        // example, a mask of 8192 | 16384 resets only x and y to -1.
        this((i9 & 1) != 0 ? null : str, (i9 & 2) != 0 ? null : str2, (i9 & 4) != 0 ? new ArrayList() : list, (i9 & 8) != 0 ? null : str3, (i9 & 16) != 0 ? null : str4, (i9 & 32) != 0 ? null : str5, (i9 & 64) != 0 ? null : str6, (i9 & 128) != 0 ? "" : str7, (i9 & 256) != 0 ? 0 : i, (i9 & 512) != 0 ? null : str8, (i9 & 1024) != 0 ? new ArrayList() : list2, (i9 & 2048) != 0 ? 0 : i2, (i9 & 4096) != 0 ? 0 : i3, (i9 & 8192) != 0 ? -1.0f : f, (i9 & 16384) != 0 ? -1.0f : f2, (i9 & 32768) != 0 ? 0.0f : f3, (i9 & 65536) != 0 ? 1.0f : f4, (i9 & 131072) != 0 ? 0 : i4, (i9 & 262144) != 0 ? 0 : i5, (i9 & 524288) != 0 ? 0 : i6, (i9 & 1048576) != 0 ? 0 : i7, (i9 & 2097152) != 0 ? 0 : i8, (i9 & 4194304) != 0 ? null : num, (i9 & 8388608) != 0 ? null : str9, (i9 & 16777216) != 0 ? null : urlModel, (i9 & 33554432) != 0 ? null : num2, (i9 & 67108864) != 0 ? null : bool);
    }

    public CommentModel() {
        // 134217727 is 2^27 - 1, so all 27 bits are set and every field takes its default; the
        // placeholder arguments passed here are all discarded.
        this(null, null, null, null, null, null, null, null, 0, null, null, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0, 0, null, null, null, null, null, 134217727, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // readFromParcel reads in exactly this order, so adding, removing or reordering one write
        // shifts every later field when it is read back.
        parcel.writeString(this.userId);
        parcel.writeString(this.userName);
        parcel.writeStringList(this.userAvatar);
        parcel.writeString(this.commentMsg);
        parcel.writeString(this.commentId);
        parcel.writeString(this.awemeId);
        parcel.writeString(this.replyId);
        parcel.writeString(this.replyToReplyId);
        parcel.writeInt(this.channelId);
        parcel.writeString(this.enterMethod);
        parcel.writeStringList(this.emoji);
        parcel.writeInt(this.emojiWidth);
        parcel.writeInt(this.emojiHeight);
        parcel.writeFloat(this.positionX);
        parcel.writeFloat(this.positionY);
        parcel.writeFloat(this.rotate);
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.relationTag);
        parcel.writeInt(this.author);
        parcel.writeInt(this.deleted);
        parcel.writeInt(this.followStatus);
        parcel.writeInt(this.followerStatus);
        // A nullable Integer is written as a 1/0 presence flag, followed by the value only when it
        // is present, so null and 0 stay distinct. For example, type = 5 writes 1 and then 5,
        // while null writes just 0.
        Integer num = this.type;
        int i2 = 1;


        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.title);
        // The cover goes into the Parcel by Java serialization rather than as a Parcelable, and
        // the reader casts it back with readSerializable.
        parcel.writeSerializable(this.coverImage);
        Integer num2 = this.awemeType;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        } else {
            parcel.writeInt(0);
        }
        // The Boolean uses the same presence flag and then 1 for true or 0 for false, with i2
        // lowered from 1 to 0 in the false case. So true writes 1,1, false writes 1,0 and null
        // writes 0.
        Boolean bool = this.publishInCommentPanel;
        if (bool != null) {
            parcel.writeInt(1);
            if (!bool.booleanValue()) {
                i2 = 0;
            }
            parcel.writeInt(i2);
            // The early return skips the absent-flag write below, which only the null case may
            // reach.
            return;
        }
        parcel.writeInt(0);
    }

    @Metadata
    public static final class CommentModelCreator implements Parcelable.Creator {
        public final CommentModel[] createArray(int i) {
            return new CommentModel[i];
        }

        public final CommentModel readFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right, so these inline reads take the values
            // in the same order writeToParcel wrote them. Each ternary reads the presence flag
            // first and reads the value only when the flag is nonzero, matching the writer.
            return new CommentModel(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), (UrlModel) parcel.readSerializable(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Passes the work to the typed readFromParcel, so the untyped Parcelable.Creator
            // method still builds a CommentModel.
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            // Passes the work to createArray, which returns a typed CommentModel array of the
            // requested length with every slot null.
            return createArray(i);
        }
    }
}
