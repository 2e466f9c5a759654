/*
 * A plain Gson data holder: each field is filled from the JSON key named in its SerializedName.
 * The setters only assign, with no checks, so a null or empty value is stored exactly as given.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music2;

import java.io.Serializable;
import java.util.List;

/**
 * A challenge (hashtag) as the server describes it: its id, name, the sticker, MV and musics tied
 * to it, and how many users took part.
 */
public class Challenge implements Serializable {
    @SerializedName("cid")
    public String cid;
    @SerializedName("cha_name")
    public String challengeName;
    @SerializedName("sticker_id")
    public String stickerId;
    @SerializedName("type")
    public int type;
    /**
     * A primitive, so an absent user_count key leaves 0, just as an absent is_commerce leaves
     * false.
     */
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("is_commerce")
    public boolean isCommerce;
    /**
     * Null when the server sends no connect_music key, so callers must check before iterating.
     */
    @SerializedName("connect_music")
    public List<Music2> connectMusics;
    @SerializedName("mv_id")
    public String mvId;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setCommerce(boolean isCommerce) {
        this.isCommerce = isCommerce;
    }

    public void setConnectMusics(List<Music2> connectMusics) {
        // Stores the list it is given, not a copy, so later changes to that list show through
        // here.
        this.connectMusics = connectMusics;
    }

    public void setMvId(String mvId) {
        this.mvId = mvId;
    }
}
