/*
 * Holds one notice group page as Gson reads it from the SerializedName keys. It passes through a
 * Parcel by serializing the whole object, nested notices included.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

/**
 * The notices of one notice group, with the group's name and image and its paging state: maxTime
 * is the cursor of the next page.
 */
@Metadata
public final class BaseNoticeListStruct implements Parcelable, Serializable {
    /**
     * Reading casts the deserialized object back to this type, so it matches the single
     * writeSerializable call in writeToParcel.
     */
    public static final Parcelable.Creator<BaseNoticeListStruct> CREATOR = new Parcelable.Creator<BaseNoticeListStruct>() {
        @Override
        public BaseNoticeListStruct createFromParcel(Parcel parcel) {
            return (BaseNoticeListStruct) parcel.readSerializable();
        }

        @Override
        public BaseNoticeListStruct[] newArray(int size) {
            return new BaseNoticeListStruct[size];
        }
    };

    /**
     * The primitive fields group and maxTime read as 0 when their keys are absent, while the
     * object fields stay null.
     */
    @SerializedName("group")
    public int group;
    @SerializedName("name")
    public String name;
    @SerializedName("image_url")
    public UrlStruct imageUrl;
    /**
     * hasMore is a MoreFlag object, not a boolean, so a missing key leaves it null.
     */
    @SerializedName("has_more")
    public MoreFlag hasMore;
    @SerializedName("max_time")
    public long maxTime;
    /**
     * Gson fills this with an ArrayList, which serializes. A list passed to setNoticeListV2 must
     * also be Serializable, or the parcel write fails.
     */
    @SerializedName("notice_list_v2")
    public List<BaseNoticeStructV2> noticeListV2;

    public final int getGroup() {
        return this.group;
    }

    public final void setGroup(int group) {
        this.group = group;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final UrlStruct getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(UrlStruct imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final MoreFlag getHasMore() {
        return this.hasMore;
    }

    public final void setHasMore(MoreFlag hasMore) {
        this.hasMore = hasMore;
    }

    public final long getMaxTime() {
        return this.maxTime;
    }

    public final void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public final List<BaseNoticeStructV2> getNoticeListV2() {
        return this.noticeListV2;
    }

    public final void setNoticeListV2(List<BaseNoticeStructV2> noticeListV2) {
        this.noticeListV2 = noticeListV2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nested UrlStruct, MoreFlag and notice objects are written along with this one, so each
        // must be Serializable when it is not null.
        parcel.writeSerializable(this);
    }
}
