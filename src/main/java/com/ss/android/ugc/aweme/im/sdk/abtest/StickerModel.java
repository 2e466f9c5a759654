/*
 * Gson model of a sticker whose fields map to the JSON keys in their SerializedName annotations;
 * toEmojiModel copies them into a new EmojiModel for the emoji layer. Numeric fields missing from
 * the JSON stay 0 and object fields stay null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class StickerModel {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("animate_url")
    public ImageModel animateUrl;
    @SerializedName("animate_type")
    public String animateType;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("display_name_lang")
    public HashMap<String, String> displayNameLang;
    @SerializedName("height")
    public int height;
    @SerializedName("id")
    public long id;
    @SerializedName("light_icon")
    public String lightIcon;
    @SerializedName("light_id")
    public String lightId;
    @SerializedName("light_url")
    public String lightUrl;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("origin_package_id")
    public long originPackageId;
    @SerializedName("static_url")
    public ImageModel staticUrl;
    @SerializedName("static_type")
    public String staticType;
    @SerializedName("sticker_type")
    public int stickerType;
    @SerializedName("version")
    public String version;
    @SerializedName("width")
    public int width;

    public final EmojiModel toEmojiModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10182);
        if (proxy.isSupported) {
            return (EmojiModel) proxy.result;
        }
        // A new EmojiModel is created on every call.
        EmojiModel emojiModel = new EmojiModel();
        emojiModel.setId(this.id);
        ImageModel imageModel = this.animateUrl;
        // A null animateUrl or staticUrl becomes a null URL instead of calling toUrlModel; all
        // other fields are handed over as they are, nulls included.
        emojiModel.setAnimateUrl(imageModel != null ? imageModel.toUrlModel() : null);
        ImageModel imageModel2 = this.staticUrl;
        emojiModel.setStaticUrl(imageModel2 != null ? imageModel2.toUrlModel() : null);
        // Type strings, dimensions and display name copy across unchanged; width and height are 0
        // when absent from the JSON.
        emojiModel.setAnimateType(this.animateType);
        emojiModel.setStaticType(this.staticType);
        emojiModel.setWidth(this.width);
        emojiModel.setHeight(this.height);
        emojiModel.setDisplayName(this.displayName);
        // originPackageId is passed as the resources id, not under a matching name.
        emojiModel.setResourcesId(this.originPackageId);
        emojiModel.setStickerType(this.stickerType);
        emojiModel.setVersion(this.version);
        emojiModel.setDisplayNameLangs(this.displayNameLang);
        emojiModel.setLogPb(this.logPb);
        return emojiModel;
    }
}
