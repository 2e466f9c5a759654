/*
 * Holds one image's filter settings as five Gson-serialized fields: an id, a label, a resource id,
 * an intensity ratio and a comparison key. Values enter through either constructor or the setters,
 * and leave through the getters. Two setters, setFilterId and setFilterResId, first pass their
 * argument to PatchProxy.proxy along with the shared static changeQuickRedirect. They skip the
 * assignment when the proxy reports the call as supported. The other setters assign directly.
 */
package com.ss.android.ugc.aweme.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterInfo implements Serializable {

    public String getCompareKey() {
        return compareKey;
    }

    public String getFilterId() {
        return filterId;
    }

    public float getFilterIntensityRatio() {
        return filterIntensityRatio;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public String getFilterResId() {
        return filterResId;
    }

    public void setCompareKey(String compareKey) {
        this.compareKey = compareKey;
    }


    public void setFilterIntensityRatio(float filterIntensityRatio) {
        this.filterIntensityRatio = filterIntensityRatio;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    /**
     * 滤镜ID
     */
    @SerializedName("filterId")
    public String filterId;
    /**
     * 滤镜名称
     */
    @SerializedName("filterLabel")
    public String filterLabel;
    /**
     * 滤镜资源ID
     */
    @SerializedName("filterResId")
    public String filterResId;
    /**
     * 滤镜强度百分比
     */
    @SerializedName("filterIntensityRatio")
    public float filterIntensityRatio;
    /**
     * 对比用的key
     */
    @SerializedName("compareKey")
    public String compareKey;

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class; as a static
     * reference it starts as null by Java default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FilterInfo(String filterId, String filterLabel, String filterResId, float filterIntensityRatio, String compareKey) {
        this.filterId = filterId;
        this.filterLabel = filterLabel;
        this.filterResId = filterResId;
        this.filterIntensityRatio = filterIntensityRatio;
        this.compareKey = compareKey;
    }

    /**
     * 默认参数构造: mask 中置位的参数使用默认值
     */
    public FilterInfo(String filterId, String filterLabel, String filterResId, float filterIntensityRatio, String compareKey, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is read. When it is set, compareKey becomes null; otherwise every argument
        // passes through unchanged. So mask 0x10 with key k gives null, and mask 0 keeps k.
        this(filterId, filterLabel, filterResId, filterIntensityRatio, (mask & 0x10) != 0 ? null : compareKey);
    }


    /**
     * When the proxy result reports isSupported, the field is left as it was; otherwise the new id
     * is stored.
     */
    public void setFilterId(String filterId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterId}, this, changeQuickRedirect, false, 31525);
        if (result.isSupported) {
            return;
        }
        this.filterId = filterId;
    }

    public void setFilterResId(String filterResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterResId}, this, changeQuickRedirect, false, 31524);
        if (result.isSupported) {
            return;
        }
        this.filterResId = filterResId;
    }
}
