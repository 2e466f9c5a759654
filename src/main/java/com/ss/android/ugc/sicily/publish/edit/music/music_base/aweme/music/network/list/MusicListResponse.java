/*
 * Maps one page of a music-list response: the tracks, paging state, logging data, music type,
 * child collections and collection info. Callers should read paging through getNextCursor and
 * hasMore rather than the raw fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicCollection;

import java.util.List;

public class MusicListResponse extends BaseResponse {
    @SerializedName("music_list")
    public List<Music2> musicList;
    @SerializedName("radio_cursor")
    public int radioCursor;
    @SerializedName("cursor")
    public int cursor;
    /**
     * The server sends an int flag here, and hasMore() treats only the value 1 as meaning more
     * pages exist.
     */
    @SerializedName("has_more")
    public int hasMore;// 1:true ,hasMore
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("music_type")
    public int musicType;

    @SerializedName("child_collections")
    public List<MusicCollection> childCollections;

    @SerializedName("mc_info")
    public MusicCollection mcInfo;

    /**
     * Prefers radioCursor when it is positive and falls back to cursor otherwise. With cursor 20,
     * radioCursor 0 gives 20 and radioCursor 5 gives 5.
     */
    public int getNextCursor() {
        return radioCursor > 0 ? radioCursor : cursor;
    }

    public boolean hasMore() {
        return this.hasMore == 1;
    }
}
