/*
 * Gson-mapped parameters of a suggestion word: a query id and nested extra info read from
 * extra_info.
 */
package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SugTypeWordsParams {

    @SerializedName("query_id")
    public String queryId;

    @SerializedName("extra_info")
    public SugWordsExtraInfo wordsExtraInfo;
}
