package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * One banner of the music list: its title and its image.
 */
public class MusicBannerItem implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("banner_url")
    public UrlModel bannerUrl;

    public String getTitle() {
        return this.title;
    }

    public UrlModel getBannerUrl() {
        return this.bannerUrl;
    }
}
