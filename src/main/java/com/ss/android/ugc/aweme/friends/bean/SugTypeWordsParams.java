/*
 * Holds a query id and the extra_info block of one suggestion group. Gson reads both, and getters
 * expose them read-only.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SugTypeWordsParams {
    @SerializedName("query_id")
    public String queryId;
    @SerializedName("extra_info")
    public SugWordsExtraInfo wordsExtraInfo;

    public final String getQueryId() {
        return this.queryId;
    }

    public final SugWordsExtraInfo getWordsExtraInfo() {
        return this.wordsExtraInfo;
    }
}
