/*
 * Holds the video part of a server response as public fields that Gson fills by the JSON key in
 * each @SerializedName, with a getter and setter per field that read and write the field directly.
 * Boxed types keep a missing value apart from zero or false, so callers must check for null before
 * unboxing. Parcelling uses Java serialization of the whole object: writeToParcel hands this to
 * Parcel.writeSerializable, and CREATOR reads it back with readSerializable and a cast, so every
 * field value must be serializable when written.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

/**
 * The video of an item: its play addresses (default, H.265, H.264 and low bit rate), covers,
 * size, duration, codec flags and the play token. A value the response leaves out stays null.
 */
@Metadata
public final class VideoStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoStruct> CREATOR = new Parcelable.Creator<VideoStruct>() {
        @Override
        public VideoStruct createFromParcel(Parcel parcel) {
            // readSerializable builds a new object graph from the parcel's bytes, so the result is
            // a separate object from the one that was written; the cast fails if the parcel slot
            // held another class.
            return (VideoStruct) parcel.readSerializable();
        }

        @Override
        public VideoStruct[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new VideoStruct[size];
        }
    };

    /**
     * Four alternative play addresses; none is chosen here, and any of them may be null when its
     * key is absent from the response.
     */
    @SerializedName("play_addr")
    public UrlStruct playAddr;
    @SerializedName("play_addr_265")
    public UrlStruct playAddr265;
    @SerializedName("play_addr_h264")
    public UrlStruct playAddrH264;
    @SerializedName("play_addr_lowbr")
    public UrlStruct playAddrLowbr;
    @SerializedName("cover")
    public UrlStruct cover;
    @SerializedName("origin_cover")
    public UrlStruct originCover;
    /**
     * Integer rather than int, so a missing dimension stays null; unboxing it, for example to
     * divide width by height, throws NullPointerException without a null check.
     */
    @SerializedName("width")
    public Integer width;
    @SerializedName("height")
    public Integer height;
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("meta")
    public String meta;
    @SerializedName("video_model")
    public String videoModel;
    /**
     * The elements are untyped, so Gson fills them with its generic map, list, string and number
     * objects; they are written along with the object when it is parcelled.
     */
    @SerializedName("big_thumbs")
    public List<Object> bigThumbs;
    @SerializedName("cdn_url_expired")
    public Long cdnUrlExpired;
    /**
     * The codec flags are VideoCodec values, not Boolean, even though the keys start with "is_".
     */
    @SerializedName("is_bytevc1")
    public VideoCodec isBytevc1;
    @SerializedName("is_h265")
    public VideoCodec isH265;
    /**
     * Three-state flags: true, false, or null when the response leaves the key out.
     */
    @SerializedName("is_long_video")
    public Boolean isLongVideo;
    @SerializedName("need_set_token")
    public Boolean needSetToken;
    @SerializedName("token_auth")
    public PlayTokenAuthStruct tokenAuth;
    @SerializedName("is_drm_source")
    public Boolean isDrmSource;

    public final UrlStruct getPlayAddr() {
        return this.playAddr;
    }

    public final void setPlayAddr(UrlStruct playAddr) {
        this.playAddr = playAddr;
    }

    public final UrlStruct getPlayAddr265() {
        return this.playAddr265;
    }

    public final void setPlayAddr265(UrlStruct playAddr265) {
        this.playAddr265 = playAddr265;
    }

    public final UrlStruct getPlayAddrH264() {
        return this.playAddrH264;
    }

    public final void setPlayAddrH264(UrlStruct playAddrH264) {
        this.playAddrH264 = playAddrH264;
    }

    public final UrlStruct getPlayAddrLowbr() {
        return this.playAddrLowbr;
    }

    public final void setPlayAddrLowbr(UrlStruct playAddrLowbr) {
        this.playAddrLowbr = playAddrLowbr;
    }

    public final UrlStruct getCover() {
        return this.cover;
    }

    public final void setCover(UrlStruct cover) {
        this.cover = cover;
    }

    public final UrlStruct getOriginCover() {
        return this.originCover;
    }

    public final void setOriginCover(UrlStruct originCover) {
        this.originCover = originCover;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final String getMeta() {
        return this.meta;
    }

    public final void setMeta(String meta) {
        this.meta = meta;
    }

    public final String getVideoModel() {
        return this.videoModel;
    }

    public final void setVideoModel(String videoModel) {
        this.videoModel = videoModel;
    }

    public final List<Object> getBigThumbs() {
        return this.bigThumbs;
    }

    public final void setBigThumbs(List<Object> bigThumbs) {
        this.bigThumbs = bigThumbs;
    }

    public final Long getCdnUrlExpired() {
        return this.cdnUrlExpired;
    }

    public final void setCdnUrlExpired(Long cdnUrlExpired) {
        this.cdnUrlExpired = cdnUrlExpired;
    }

    /**
     * The getter keeps the field's name and the setter drops the "is": isBytevc1() reads and
     * setBytevc1 writes the same field, and isH265, isLongVideo and isDrmSource follow the same
     * pattern.
     */
    public final VideoCodec isBytevc1() {
        return this.isBytevc1;
    }

    public final void setBytevc1(VideoCodec isBytevc1) {
        this.isBytevc1 = isBytevc1;
    }

    public final VideoCodec isH265() {
        return this.isH265;
    }

    public final void setH265(VideoCodec isH265) {
        this.isH265 = isH265;
    }

    public final Boolean isLongVideo() {
        return this.isLongVideo;
    }

    public final void setLongVideo(Boolean isLongVideo) {
        this.isLongVideo = isLongVideo;
    }

    public final Boolean getNeedSetToken() {
        return this.needSetToken;
    }

    public final void setNeedSetToken(Boolean needSetToken) {
        this.needSetToken = needSetToken;
    }

    public final PlayTokenAuthStruct getTokenAuth() {
        return this.tokenAuth;
    }

    public final void setTokenAuth(PlayTokenAuthStruct tokenAuth) {
        this.tokenAuth = tokenAuth;
    }

    public final Boolean isDrmSource() {
        return this.isDrmSource;
    }

    public final void setDrmSource(Boolean isDrmSource) {
        this.isDrmSource = isDrmSource;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content bits are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is ignored; the object and everything it references go through Java
        // serialization, and a field value that is not serializable makes this call throw.
        parcel.writeSerializable(this);
    }
}
