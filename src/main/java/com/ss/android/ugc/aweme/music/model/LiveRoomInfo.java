/*
 * Describes a live room as Gson reads it from JSON: its numeric id, a scene code, nested Singer
 * and Song objects, free-form extra text, a user count and a background image. The nested objects
 * are filled by the same key mapping, and every accessor reads or writes its field directly
 * without validation.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class LiveRoomInfo implements Serializable {

    /**
     * Primitive fields such as roomId, scene and totalUser read 0 when their key is missing, so a
     * sent 0 cannot be told apart from an absent value.
     */
    @SerializedName(value = "room_id")
    public long roomId;

    @SerializedName(value = "scene")
    public int scene;

    @SerializedName(value = "singer")
    public Singer singer;

    @SerializedName(value = "song")
    public Song song;

    @SerializedName(value = "extra")
    public String extra;

    @SerializedName(value = "total_user")
    public int totalUser;

    /**
     * The JSON key is the camelCase bgImg, unlike the snake_case keys beside it, and it must match
     * the payload exactly.
     */
    @SerializedName(value = "bgImg")
    public ImageModel bgImg;

    public final ImageModel getBgImg() {
        return this.bgImg;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final int getScene() {
        return this.scene;
    }

    public final Singer getSinger() {
        return this.singer;
    }

    public final Song getSong() {
        return this.song;
    }

    public final int getTotalUser() {
        return this.totalUser;
    }

    public final void setBgImg(ImageModel imageModel) {
        this.bgImg = imageModel;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public final void setScene(int scene) {
        this.scene = scene;
    }

    public final void setSinger(Singer singer) {
        this.singer = singer;
    }

    public final void setSong(Song song) {
        this.song = song;
    }

    public final void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
