/*
 * Holds two Gson-bound flags for hiding anchors and the mix bar; the getters and setters read and
 * write the public fields directly.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AnchorHideConfig implements Serializable {
    /**
     * Both flags are primitive, so keys missing from the JSON leave them false.
     */
    @SerializedName("hide_all_anchor")
    public boolean hideAllAnchor;
    @SerializedName("hide_mix_bar")
    public boolean hideMixBar;

    public final boolean getHideAllAnchor() {
        return this.hideAllAnchor;
    }

    public final boolean getHideMixBar() {
        return this.hideMixBar;
    }

    public final void setHideAllAnchor(boolean z) {
        this.hideAllAnchor = z;
    }

    public final void setHideMixBar(boolean z) {
        this.hideMixBar = z;
    }
}
