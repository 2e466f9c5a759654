/*
 * Holds the Gson-mapped content of an at-friend interaction message: four strings bound to the
 * JSON keys itemId, content_title, text and uid. Every field starts as an empty string, so an
 * instance built without one of those keys holds "" rather than null. getMsgHint returns the text
 * field unchanged. The getters read fields directly, while each setter first asks the hotfix
 * redirect whether to handle the call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;

@Metadata
public final class AtFriendInteractContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("itemId")
    public String itemId = "";
    @SerializedName("content_title")
    public String contentTitle = "";
    @SerializedName("text")
    public String text = "";
    /**
     * The JSON key is "uid", but the value is exposed as senderUid through its getter and setter.
     */
    @SerializedName("uid")
    public String senderUid = "";

    @Override
    public String getMsgHint() {
        // Null checks and fallbacks are absent here, so a null text set via setText comes back as
        // a null hint.
        return this.text;
    }

    public final String getContentTitle() {
        return this.contentTitle;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getSenderUid() {
        return this.senderUid;
    }

    public final String getText() {
        return this.text;
    }

    public final void setContentTitle(String contentTitle) {
        // When the redirect reports the call as supported, the setter returns before assigning and
        // the field keeps its previous value; the other three setters follow the same pattern.
        if (PatchProxy.proxy(new Object[]{contentTitle}, this, changeQuickRedirect, false, 13655).isSupported) {
            return;
        }
        this.contentTitle = contentTitle;
    }

    public final void setItemId(String itemId) {
        if (PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 13656).isSupported) {
            return;
        }
        this.itemId = itemId;
    }

    public final void setSenderUid(String senderUid) {
        if (PatchProxy.proxy(new Object[]{senderUid}, this, changeQuickRedirect, false, 13654).isSupported) {
            return;
        }
        this.senderUid = senderUid;
    }

    public final void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 13657).isSupported) {
            return;
        }
        this.text = text;
    }
}
