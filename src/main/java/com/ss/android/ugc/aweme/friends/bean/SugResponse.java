/*
 * Maps a suggestion response: the groups under data, an extra, an error number, and log and
 * message strings.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SugResponse {
    @SerializedName("data")
    public List<SugDatum> data;
    @SerializedName("extra")
    public SugExtra extra;
    @SerializedName("errno")
    public final String errno;
    @SerializedName("log_id")
    public String logId;
    @SerializedName("msg")
    public String msg;

    public SugResponse() {
        // errno starts as an empty string; the other fields start null.
        this.errno = "";
    }
}
