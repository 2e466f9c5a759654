/*
 * Holds one JSON-mapped string, poi_template_code, as a value object whose equality, hash and text
 * form all depend on that single field. Each of the three overrides first asks PatchProxy.proxy
 * for a replacement result and returns it unchanged when isSupported is set; only otherwise does
 * the local body run. Construction always ends in the one-argument constructor, which both the
 * mask constructor and the no-argument constructor call.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GeneralNoticeMessageExtraStruct {

    /**
     * Static and shared by every instance; each override hands it to PatchProxy.proxy along with
     * that call's own argument array.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("poi_template_code")
    public String poiTemplateCode;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 33679);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both lack a
        // template code compare equal.
        if (!(obj instanceof GeneralNoticeMessageExtraStruct) || !Intrinsics.areEqual(
                (Object) this.poiTemplateCode, (Object) ((GeneralNoticeMessageExtraStruct) obj)
                        .poiTemplateCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33678);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String poiTemplateCode = this.poiTemplateCode;
        // A null code hashes to 0, which keeps the hash consistent with equals treating null as
        // one value.
        return poiTemplateCode != null ? poiTemplateCode.hashCode() : 0;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33680);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "GeneralNoticeMessageExtraStruct(poiTemplateCode=" + this.poiTemplateCode + ")";
    }

    public GeneralNoticeMessageExtraStruct(String poiTemplateCode) {
        this.poiTemplateCode = poiTemplateCode;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public GeneralNoticeMessageExtraStruct(String poiTemplateCode, int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : poiTemplateCode);
    }

    public GeneralNoticeMessageExtraStruct() {
        // Mask 1 sets the only bit, so the template code starts as null.
        this(null, 1, null);
    }
}
