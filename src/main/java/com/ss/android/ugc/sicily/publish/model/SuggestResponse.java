/*
 * Gson model for one page of challenge suggestions: the sug_list items, a cursor and has_more flag
 * for paging, and is_match and keyword_disabled flags.
 */
package com.ss.android.ugc.sicily.publish.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SuggestResponse {

    @SerializedName("sug_list")
    public List<? extends AVChallenge> sugList;

    @SerializedName("cursor")
    public long cursor;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("is_match")
    public boolean isMatch;

    @SerializedName("keyword_disabled")
    public boolean keywordDisabled;

    /**
     * sugList starts empty, so an absent sug_list key leaves an empty list rather than null when
     * Gson uses this constructor.
     */
    public SuggestResponse() {
        this.sugList = new ArrayList<>();
    }
}
