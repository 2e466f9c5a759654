/*
 * Gson model for a height, a raw data string and a schema string; SearchFootConfig extends it and
 * adds one flag. rawData and schema start as empty strings. Their setters first call PatchProxy
 * and skip the assignment when its result is supported, while setHeight assigns directly.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchBaseConfig implements Serializable {
    /**
     * Static, so one value is shared by every instance, including SearchFootConfig instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("height")
    public int height;
    @SerializedName("raw_data")
    public String rawData = "";
    @SerializedName("schema")
    public String schema = "";

    public final int getHeight() {
        return this.height;
    }

    public final String getRawData() {
        return this.rawData;
    }

    public final String getSchema() {
        return this.schema;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setRawData(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8005).isSupported) {
            return;
        }
        this.rawData = str;
    }

    public final void setSchema(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8006).isSupported) {
            return;
        }
        this.schema = str;
    }
}
