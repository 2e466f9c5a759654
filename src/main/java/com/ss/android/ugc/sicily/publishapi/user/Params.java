/*
 * Gson-mapped holder for an info string, a query id and two hit flags, read from the JSON keys
 * info, query_id, is_hit_forbidden and is_hit_intv.
 */
package com.ss.android.ugc.sicily.publishapi.user;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class Params {

    public final String info;

    @SerializedName(value = "query_id")
    public final String queryId;

    @SerializedName(value = "is_hit_forbidden")
    public boolean isHitForbidden;

    @SerializedName(value = "is_hit_intv")
    public boolean isHitIntv;

    public final String getInfo() {
        return info;
    }

    public final String getQueryId() {
        return queryId;
    }

    public final boolean isHitForbidden() {
        return isHitForbidden;
    }

    public final boolean isHitIntv() {
        return isHitIntv;
    }

    /**
     * Gson uses this no-arg constructor, so info and queryId stay empty strings, not null, when
     * their keys are absent.
     */
    public Params() {
        queryId = "";
        info = "";
    }
}
