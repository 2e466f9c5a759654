/*
 * Message content for a card with a two-part title and subtitle, an image, button texts, a schema,
 * a hint, owner ids, an item id and a status, mapped by Gson from JSON keys. A card can also be
 * built from a share: fromSharePackage hands the package to the Companion factory, which reads
 * each field from the package's extras with fallback defaults. getItemId and getMsgHint turn null
 * values, and for the hint also empty ones, into an empty string, so callers always get non-null
 * text.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LdiCardContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single factory instance is created at class load. Its DefaultConstructorMarker constructor
     * only delegates to the no-argument one, so passing null there is harmless.
     */
    public static final LdiCardFactory Companion = new LdiCardFactory(null);
    /**
     * The item id is kept as a string, and getItemId gives a non-null view of it.
     */
    @SerializedName("item_id")
    public String itemIdStr;
    @SerializedName("button_text_disable")
    public String ldiBtnTextDisable;
    @SerializedName("image_url")
    public String ldiImgUrl;
    @SerializedName("message_hint")
    public String ldiMsgHint;
    @SerializedName("schema")
    public String ldiSchema;
    @SerializedName("subtitle_part1")
    public String ldiSubTitlePart1;
    @SerializedName("subtitle_part2")
    public String ldiSubTitlePart2;
    @SerializedName("title_part1")
    public String ldiTitlePart1;
    @SerializedName("title_part2")
    public String ldiTitlePart2;
    @SerializedName("button_text")
    public String ldiBtnText;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("owner_sec_id")
    public String ownerSecId;
    /**
     * This value is read from "room_status" and exposed through getStatus and setStatus. create
     * never sets it, so a card built from a share keeps 0 here.
     */
    @SerializedName("room_status")
    public int roomStatus;

    public final String getItemIdStr() {
        return this.itemIdStr;
    }

    public final String getLdiBtnText() {
        return this.ldiBtnText;
    }

    public final String getLdiBtnTextDisable() {
        return this.ldiBtnTextDisable;
    }

    public final String getLdiImgUrl() {
        return this.ldiImgUrl;
    }

    public final String getLdiMsgHint() {
        return this.ldiMsgHint;
    }

    public final String getLdiSchema() {
        return this.ldiSchema;
    }

    public final String getLdiSubTitlePart1() {
        return this.ldiSubTitlePart1;
    }

    public final String getLdiSubTitlePart2() {
        return this.ldiSubTitlePart2;
    }

    public final String getLdiTitlePart1() {
        return this.ldiTitlePart1;
    }

    public final String getLdiTitlePart2() {
        return this.ldiTitlePart2;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final String getOwnerSecId() {
        return this.ownerSecId;
    }

    public final int getStatus() {
        return this.roomStatus;
    }

    /**
     * Returns itemIdStr itself when non-null, since String.valueOf of a String yields that same
     * string, and "" when null. For example, a card from create whose extras lack room_id returns
     * "0", not "".
     */
    public final String getItemId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13691);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = this.itemIdStr;
        if (str != null) {
            return String.valueOf(str);
        }
        return "";
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public String getMsgHint() {
        // Like the other proxied methods here, it checks PatchProxy first and returns any
        // supported result without running the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13690);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = this.ldiMsgHint;
        // TextUtils.isEmpty covers both null and "", so either case yields "", while a non-empty
        // hint is returned as is.
        if (!TextUtils.isEmpty(str)) {
            return String.valueOf(str);
        }
        return "";
    }

    public final void setItemIdStr(String str) {
        this.itemIdStr = str;
    }

    public final void setLdiBtnText(String str) {
        this.ldiBtnText = str;
    }

    public final void setLdiBtnTextDisable(String str) {
        this.ldiBtnTextDisable = str;
    }

    public final void setLdiImgUrl(String str) {
        this.ldiImgUrl = str;
    }

    public final void setLdiMsgHint(String str) {
        this.ldiMsgHint = str;
    }

    public final void setLdiSchema(String str) {
        this.ldiSchema = str;
    }

    public final void setLdiSubTitlePart1(String str) {
        this.ldiSubTitlePart1 = str;
    }

    public final void setLdiSubTitlePart2(String str) {
        this.ldiSubTitlePart2 = str;
    }

    public final void setLdiTitlePart1(String str) {
        this.ldiTitlePart1 = str;
    }

    public final void setLdiTitlePart2(String str) {
        this.ldiTitlePart2 = str;
    }

    public final void setOwnerId(String str) {
        this.ownerId = str;
    }

    public final void setOwnerSecId(String str) {
        this.ownerSecId = str;
    }

    public final void setStatus(int i) {
        this.roomStatus = i;
    }

    /**
     * Static entry point: the PatchProxy call passes null as the receiver and true for static,
     * then defers to Companion.create.
     */
    public static final LdiCardContent fromSharePackage(SharePackage sharePackage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePackage}, null, changeQuickRedirect, true, 13689);
        return proxy.isSupported ? (LdiCardContent) proxy.result : Companion.create(sharePackage);
    }

    public static final class LdiCardFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LdiCardFactory() {
        }

        public LdiCardFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads every value from sharePackage.extras, so both sharePackage and its extras must be
         * non-null or a NullPointerException is thrown.
         */
        public final LdiCardContent create(SharePackage sharePackage) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePackage}, this, changeQuickRedirect, false, 13688);
            if (proxy.isSupported) {
                return (LdiCardContent) proxy.result;
            }
            LdiCardContent ldiCardContent = new LdiCardContent();
            // type falls back to -1 when "aweme_type" is absent, which keeps a card with no type
            // distinct from type 0.
            ldiCardContent.type = sharePackage.extras.getInt("aweme_type", -1);
            // Every text field defaults to "" when its extra is missing, so an absent key never
            // leaves the setter with a null.
            ldiCardContent.setLdiTitlePart1(sharePackage.extras.getString("ldi_title_part1", ""));
            ldiCardContent.setLdiTitlePart2(sharePackage.extras.getString("ldi_title_part2", ""));
            ldiCardContent.setLdiSubTitlePart1(sharePackage.extras.getString("ldi_subtitle_part1", ""));
            ldiCardContent.setLdiSubTitlePart2(sharePackage.extras.getString("ldi_subtitle_part2", ""));
            ldiCardContent.setLdiImgUrl(sharePackage.extras.getString("ldi_card_img", ""));
            ldiCardContent.setLdiBtnText(sharePackage.extras.getString("ldi_button_text", ""));
            ldiCardContent.setLdiBtnTextDisable(sharePackage.extras.getString("ldi_button_text_disable", ""));
            ldiCardContent.setLdiSchema(sharePackage.extras.getString("ldi_schema", ""));
            ldiCardContent.setLdiMsgHint(sharePackage.extras.getString("ldi_msg_hint", ""));
            // The share extras use anchor_id and sec_anchor_id, while the JSON uses owner_id and
            // owner_sec_id; both sets of keys feed the same two fields.
            ldiCardContent.setOwnerId(sharePackage.extras.getString("anchor_id", ""));
            ldiCardContent.setOwnerSecId(sharePackage.extras.getString("sec_anchor_id", ""));
            // room_id becomes the item id, with "0" rather than "" as the fallback, so getItemId
            // on such a card returns "0".
            ldiCardContent.setItemIdStr(sharePackage.extras.getString("room_id", "0"));
            return ldiCardContent;
        }
    }
}
