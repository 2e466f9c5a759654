/*
 * Gson model for one choose-music result that reads text content, a list of positions and a search
 * word record from the JSON keys "content", "pos" and "word_record". The extra parameter map and
 * the mobShow flag carry no key annotation, so Gson matches them by field name under its default
 * naming.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.discover.model.PositionInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ChooseMusicResult implements Serializable {
    @SerializedName("content")
    public String content;
    public Map<String, String> extraParam;
    /**
     * Defaults to false until setMobShow is called.
     */
    public boolean mobShow;
    @SerializedName("pos")
    public List<? extends PositionInfo> position;
    @SerializedName("word_record")
    public SearchWordRecord wordRecord;

    public final SearchWordRecord getWordRecord() {
        return this.wordRecord;
    }

    public final void setWordRecord(SearchWordRecord wordRecord) {
        this.wordRecord = wordRecord;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    /**
     * The cast is unchecked and changes only the static type, so the returned list is the same
     * object that setPosition stored, or null if nothing was set.
     */
    public final List<PositionInfo> getPosition() {
        return (List<PositionInfo>) this.position;
    }

    public final void setPosition(List<? extends PositionInfo> list) {
        this.position = list;
    }

    public final boolean isMobShow() {
        return this.mobShow;
    }

    public final void setMobShow(boolean z) {
        this.mobShow = z;
    }

    public final Map<String, String> getExtraParam() {
        return this.extraParam;
    }

    public final void setExtraParam(Map<String, String> map) {
        this.extraParam = map;
    }
}
