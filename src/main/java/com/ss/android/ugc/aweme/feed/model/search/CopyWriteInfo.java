/*
 * Read-only Gson model for a button text, a copy-write flag and a show delay, exposed through
 * three getters.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CopyWriteInfo implements Serializable {
    @SerializedName("botton_text")
    public String buttonText;
    /**
     * Boxed types let a missing key stay null, so callers must null-check before unboxing these
     * values.
     */
    @SerializedName("has_copy_write")
    public Boolean hasCopyWrite;
    @SerializedName("show_delay")
    public Integer showDelay;

    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Returns hasCopyWrite; the getter name differs from the field name.
     */
    public final Boolean getHasTextCopy() {
        return this.hasCopyWrite;
    }

    public final Integer getShowDelay() {
        return this.showDelay;
    }
}
