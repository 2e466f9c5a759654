/*
 * A Gson-mapped guide entry holding a URL plus text meant to appear before and after it; any field
 * can be null when absent from the JSON. All three fields are final, and equals and hashCode both
 * cover all three, giving value equality. A mask constructor and a no-argument constructor fill
 * omitted fields with null.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGuide {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("guide_text_after")
    public final String guideTextAfter;
    @SerializedName("guide_text_before")
    public final String guideTextBefore;
    @SerializedName("guide_url")
    public final String guideUrl;

    public SearchGuide(String guideUrl, String guideTextBefore, String guideTextAfter) {
        this.guideUrl = guideUrl;
        this.guideTextBefore = guideTextBefore;
        this.guideTextAfter = guideTextAfter;
    }

    /**
     * Bits 1, 2 and 4 of mask null out guideUrl, guideTextBefore and guideTextAfter respectively;
     * the marker is ignored.
     */
    public SearchGuide(String guideUrl, String guideTextBefore, String guideTextAfter, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : guideUrl, (mask & 2) != 0 ? null : guideTextBefore, (mask & 4) != 0 ? null : guideTextAfter);
    }

    public SearchGuide() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63520);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String guideUrl = this.guideUrl;
        // Null fields count as 0, and each step multiplies by 31. With all three null the trace is
        // 0·31 = 0, (0+0)·31 = 0, 0+0 = 0.
        int hash = (guideUrl != null ? guideUrl.hashCode() : 0) * 31;
        String guideTextBefore = this.guideTextBefore;
        hash = (hash + (guideTextBefore != null ? guideTextBefore.hashCode() : 0)) * 31;
        String guideTextAfter = this.guideTextAfter;
        return hash + (guideTextAfter != null ? guideTextAfter.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63523);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SearchGuide(guideUrl=" + this.guideUrl + ", guideTextBefore=" + this.guideTextBefore + ", guideTextAfter=" + this.guideTextAfter + ")";
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 63521);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity returns true at once; otherwise the other object must be a SearchGuide whose
        // three fields match, with nulls compared safely by Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof SearchGuide) {
                SearchGuide searchGuide = (SearchGuide) obj;
                if (Intrinsics.areEqual(this.guideUrl, searchGuide.guideUrl) && Intrinsics.areEqual(this.guideTextBefore, searchGuide.guideTextBefore) && Intrinsics.areEqual(this.guideTextAfter, searchGuide.guideTextAfter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
