/*
 * Adds a clear_foot_corner flag to SearchBaseConfig's height, raw data and schema; Gson fills the
 * inherited fields as well.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;

public final class SearchFootConfig extends SearchBaseConfig {
    @SerializedName("clear_foot_corner")
    public boolean clearFootCorner;

    public final boolean getClearFootCorner() {
        return this.clearFootCorner;
    }

    public final void setClearFootCorner(boolean z) {
        this.clearFootCorner = z;
    }
}
