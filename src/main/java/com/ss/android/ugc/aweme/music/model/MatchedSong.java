/*
 * Holds a matched song: its id, title, author, cover, h5Url, fullClipId, sourceId and dspName.
 * Gson fills it from JSON, or the static ADAPTER reads it from protobuf. Callers reach the data
 * through plain getters and setters. isValid is the only check, and it uses PatchProxy's answer
 * when one is supported before applying its own test.
 */
package com.ss.android.ugc.aweme.music.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class MatchedSong implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "author")
    public String author;

    @SerializedName(value = "cover_medium")
    public UrlModel coverUrl;

    @SerializedName(value = "h5_url")
    public String h5Url;

    @SerializedName(value = "full_clip_id")
    public String fullClipId;

    @SerializedName(value = "source_id")
    public String sourceId;

    @SerializedName(value = "dsp_name")
    public String dspName;

    public String getAuthor() {
        return this.author;
    }

    public UrlModel getCoverUrl() {
        return this.coverUrl;
    }

    public String getDspName() {
        return this.dspName;
    }

    public String getFullClipId() {
        return this.fullClipId;
    }

    public String getH5Url() {
        return this.h5Url;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isValid() {
        // A hotfix patch may supply the result instead
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32654);
        // Without a patch result, the song is valid only when both id and h5Url are non-null and
        // non-empty. Title, author, cover and the other ids are not checked, so a song with no
        // title can still pass.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.h5Url);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverUrl(UrlModel urlModel) {
        this.coverUrl = urlModel;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public void setFullClipId(String fullClipId) {
        this.fullClipId = fullClipId;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * A shared Wire ProtoAdapter for protobuf encoding and decoding. It is static final, so it is
     * created once when the class loads.
     */
    public static final ProtoAdapter<MatchedSong> ADAPTER = new ProtobufMatchedSongStructV2Adapter();
}
