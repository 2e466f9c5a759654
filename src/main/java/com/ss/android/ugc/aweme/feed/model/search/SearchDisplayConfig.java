/*
 * Gson model for display settings: a clear-foot-corner flag, a show delay, a raw data string and a
 * schema string. It shares the raw_data and schema keys with SearchBaseConfig but does not extend
 * it and has no height. The setters for rawData and schema defer to PatchProxy first and skip the
 * assignment when its result is supported.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SearchDisplayConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("clear_foot_corner")
    public boolean clearFootCorner;
    @SerializedName("delay_show_time")
    public float delayShowTime = 5.0f;
    @SerializedName("raw_data")
    public String rawData = "";
    @SerializedName("schema")
    public String schema = "";

    public final boolean getClearFootCorner() {
        return this.clearFootCorner;
    }

    public final float getDelayShowTime() {
        return this.delayShowTime;
    }

    public final String getRawData() {
        return this.rawData;
    }

    public final String getSchema() {
        return this.schema;
    }

    public final void setClearFootCorner(boolean z) {
        this.clearFootCorner = z;
    }

    public final void setDelayShowTime(float f) {
        this.delayShowTime = f;
    }

    public final void setRawData(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8003).isSupported) {
            return;
        }
        this.rawData = str;
    }

    public final void setSchema(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8004).isSupported) {
            return;
        }
        this.schema = str;
    }
}
