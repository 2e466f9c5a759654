/*
 * Model of a visual search entry with a title, sub-title, text colour and icon URL. It is read
 * from JSON through Gson keys and from protobuf through the shared ADAPTER. The adapter reads and
 * writes the public fields directly rather than through these accessors.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class VisualSearchEntry implements Serializable {
    /**
     * Static, so every entry shares one adapter and Java serialization of an entry leaves it out.
     */
    public static final ProtoAdapter<VisualSearchEntry> ADAPTER = new ProtobufVisualSearchEntryStructV2Adapter();
    /**
     * Every field is null until set; protobuf decoding leaves a field null when its tag is absent.
     */
    @SerializedName("icon_url")
    public UrlModel iconUrl;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("title")
    public String title;

    public UrlModel getIconUrl() {
        return this.iconUrl;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIconUrl(UrlModel urlModel) {
        this.iconUrl = urlModel;
    }

    public void setSubTitle(String str) {
        this.subTitle = str;
    }

    public void setTextColor(String str) {
        this.textColor = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
