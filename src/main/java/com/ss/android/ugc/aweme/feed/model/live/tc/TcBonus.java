/*
 * Holds one bonus entry for JSON through Gson key names and for protobuf through the Wire
 * ProtoAdapter in ADAPTER, nesting an author and commerce info alongside text, style, link, token
 * and scene fields.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;

import java.io.Serializable;

public class TcBonus implements Serializable {
    public static final ProtoAdapter<TcBonus> ADAPTER = new ProtobufBonusV2Adapter();
    @SerializedName("author")
    public BonusAuthor author;
    @SerializedName("commerce_info")
    public BonusCommerce commerce;
    @SerializedName("digg_text")
    public String diggText;
    @SerializedName("digg_toast")
    public String diggToast;
    /**
     * The protobuf adapter neither reads nor writes label.
     */
    @SerializedName("label")
    public ImageModel label;
    @SerializedName("maybe_carp")
    public boolean mayBeCarp;
    @SerializedName("open_url")
    public String openUrl;
    @SerializedName("scene_id")
    public long sceneId;
    @SerializedName("source")
    public int source;
    @SerializedName("style")
    public String style;
    /**
     * Two subtitle fields differ only in case; the protobuf adapter fills only subtitle, keyed
     * subTitle.
     */
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("subTitle")
    public String subtitle;
    @SerializedName("text")
    public String text;
    @SerializedName("title")
    public String title;
    @SerializedName("token")
    public String token;
    @SerializedName("bonus_type")
    public int type;
}
