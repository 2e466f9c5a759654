/*
 * Holds one avatar decoration as a data record: Gson fills the public fields from the JSON keys
 * named in each @SerializedName, and the static ADAPTER supplies a protobuf codec for the same
 * type. The getters return fields directly, with no defaults or checks, so absent keys surface as
 * null, 0 or false.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class AvatarDecoration implements Serializable, Cloneable {

    @SerializedName("atmosphere")
    public String atmosphere;

    @SerializedName("config_id")
    public String configId;

    /**
     * Boxed Integer, so a missing btn_type stays null rather than 0, and callers that unbox it
     * must check for null first.
     */
    @SerializedName("btn_type")
    public Integer btnType;

    @SerializedName("btn_text")
    public String btnText;

    /**
     * Static, so Gson leaves it out of JSON mapping; it is the protobuf codec for this class and
     * is built once when the class loads.
     */
    public static final ProtoAdapter<AvatarDecoration> ADAPTER = new ProtobufAvatarDecorationStructV2Adapter();

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("web_url")
    public String webUrl;

    @SerializedName("source_url")
    public UrlModel sourceUrl;

    @SerializedName("position_type")
    public int positionType;

    @SerializedName("dynamic_source_url")
    public String dynamicSourceUrl;

    @SerializedName("dynamic_source_url_profile")
    public String dynamicSourceUrlProfile;

    @SerializedName("dynamic_source_url_feed")
    public String dynamicSourceUrlFeed;

    @SerializedName("is_first_post")
    public boolean isFirstPost;

    @SerializedName("open_url")
    public String openUrl;

    @SerializedName("prepage_url")
    public String prepageUrl;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public UrlModel getSourceUrl() {
        return this.sourceUrl;
    }

    public int getPositionType() {
        return this.positionType;
    }

    public String getDynamicSourceUrl() {
        return this.dynamicSourceUrl;
    }

    public String getDynamicSourceUrlProfile() {
        return this.dynamicSourceUrlProfile;
    }

    public boolean isFirstPost() {
        return this.isFirstPost;
    }
}
