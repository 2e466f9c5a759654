/*
 * Gson model of the tab settings reply, whose JSON "channel" array fills tabs. Equality, hash code
 * and text form use tabs alone and ignore any BaseResponse fields.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class TabListResponse extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The serialized name differs from the field name, so renaming the field is harmless but
     * changing the annotation breaks parsing.
     */
    @SerializedName("channel")
    public List<ItemTab> tabs;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53358);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same instance is equal. Otherwise another TabListResponse is equal when both tab
        // lists are null or equal by List.equals.
        if (this != obj) {
            if (obj instanceof TabListResponse) {
                if (Intrinsics.areEqual((Object) this.tabs, (Object) ((TabListResponse) obj).tabs)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53357);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<ItemTab> list = this.tabs;
        // A null list hashes to 0, which fits equals, since two responses with null lists are
        // equal.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53359);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // The printed label differs from the class name.
        sb.append("SicilyTabResponse(channel=");
        sb.append(this.tabs);
        sb.append(')');
        return sb.toString();
    }
}
