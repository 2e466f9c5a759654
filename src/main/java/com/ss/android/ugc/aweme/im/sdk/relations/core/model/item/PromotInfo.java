/*
 * Gson-mapped promotion block of a relation list reply, diffed through the same isItemTheSame and
 * isContentTheSame pair as relations. Identity is promotId; equal content also needs an equal icon
 * and promotText.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PromotInfo extends RelationDiffBase {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("promot_icon")
    public IconInfo icon;
    @SerializedName("promot_id")
    public String promotId = "";
    public String promotText = "";
    public boolean isShown;

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase
    public boolean isContentTheSame(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 27261);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!(obj instanceof PromotInfo)) {
            return false;
        }
        PromotInfo promotInfo = (PromotInfo) obj;
        if (!Intrinsics.areEqual((Object) promotInfo.promotId, (Object) this.promotId)) {
            return false;
        }
        IconInfo iconInfo = promotInfo.icon;
        // The other item's icon must be non-null, so two promotions that both lack an icon report
        // different content. IconInfo.equals is used, so a change to only iconUrlType or roomId
        // goes unnoticed.
        return iconInfo != null && iconInfo.equals(this.icon) && Intrinsics.areEqual((Object) promotInfo.promotText, (Object) this.promotText);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase
    public boolean isItemTheSame(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 27260);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Matches on promotId alone, with null on both sides counting as equal.
        return (obj instanceof PromotInfo) && Intrinsics.areEqual((Object) ((PromotInfo) obj).promotId, (Object) this.promotId);
    }
}
