/*
 * Maps one group in a suggestion response: its params, source, title, type and word list. Each
 * field is read from the JSON key of the same name and starts null.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SugDatum {
    @SerializedName("params")
    public SugTypeWordsParams params;
    @SerializedName("source")
    public String source;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("words")
    public List<SugWord> words;
}
