/*
 * Describes one suggested word: its ids, text, image, position, source, type and params. Gson
 * reads id from either id or group_id, and word from either word or words_content. On writing it
 * uses only the first key of each pair.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SugWord implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(alternate = {"group_id"}, value = "id")
    public String id;
    @SerializedName("impr_id")
    public String imprId;
    /**
     * Starts as a new SugParams, so getParams is non-null unless setParams stores null.
     */
    @SerializedName("params")
    public SugParams params = new SugParams();
    @SerializedName(alternate = {"words_content"}, value = "word")
    public String word;
    @SerializedName("words_image")
    public UrlModel wordImg;
    /**
     * An int, so it is 0 when words_position is missing.
     */
    @SerializedName("words_position")
    public int wordPosition;
    @SerializedName("words_source")
    public String wordSource;
    @SerializedName("words_type")
    public String wordType;

    public final String getId() {
        return this.id;
    }

    public final String getImprId() {
        return this.imprId;
    }

    public final SugParams getParams() {
        return this.params;
    }

    public final String getWord() {
        return this.word;
    }

    public final UrlModel getWordImg() {
        return this.wordImg;
    }

    public final int getWordPosition() {
        return this.wordPosition;
    }

    public final String getWordSource() {
        return this.wordSource;
    }

    public final String getWordType() {
        return this.wordType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImprId(String imprId) {
        this.imprId = imprId;
    }

    public final void setWord(String word) {
        this.word = word;
    }

    public final void setWordImg(UrlModel wordImg) {
        this.wordImg = wordImg;
    }

    public final void setWordPosition(int wordPosition) {
        this.wordPosition = wordPosition;
    }

    public final void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    public final void setWordType(String wordType) {
        this.wordType = wordType;
    }

    public final void setParams(SugParams params) {
        // Unlike the other setters, this one skips the assignment when PatchProxy reports the call
        // supported.
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 9206).isSupported) {
            this.params = params;
        }
    }
}
