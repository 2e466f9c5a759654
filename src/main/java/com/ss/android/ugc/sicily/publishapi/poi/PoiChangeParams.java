/*
 * Immutable value that ExternalService.PoiChangeListener.onParamsChanged receives: the result
 * mode, the chosen POI, CPS info, list info, search tab id, search region type and free-form
 * string params. equals, hashCode and toString cover all seven fields and tolerate nulls. Each of
 * them first offers the call to the PatchProxy hotfix hook.
 */
package com.ss.android.ugc.sicily.publishapi.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.poi.cps.PoiCpsInfo;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PoiChangeParams {
    /**
     * Shared by the three overrides below, each of which hands it to PatchProxy.proxy together
     * with its own method id: 65309, 65308 or 65311.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ExternalService.ResultMode type;

    public final PoiStruct poiStruct;

    public final PoiCpsInfo cpsInfo;

    public final PoiListInfo poiListInfo;

    public final int searchTabId;

    public final String searchRegionType;

    public final Map<String, String> params;

    /**
     * Keeps every reference as given, with no null checks. If a caller later changes the params
     * map, this object's equality and hash change with it.
     */
    public PoiChangeParams(ExternalService.ResultMode type, PoiStruct poiStruct, PoiCpsInfo cpsInfo, PoiListInfo poiListInfo, int searchTabId, String searchRegionType, Map<String, String> params) {
        this.type = type;
        this.poiStruct = poiStruct;
        this.cpsInfo = cpsInfo;
        this.poiListInfo = poiListInfo;
        this.searchTabId = searchTabId;
        this.searchRegionType = searchRegionType;
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65309);
        // When the hook handles the call, its boxed result is returned and the field comparison
        // below is skipped.
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Identity short-circuit first, then the type check; a null argument fails instanceof and
        // yields false.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PoiChangeParams)) {
            return false;
        } else {
            PoiChangeParams other = (PoiChangeParams) obj;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
            // first value, so a null field never throws here.
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.poiStruct, other.poiStruct)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cpsInfo, other.cpsInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.poiListInfo, other.poiListInfo)) {
                return false;
            } else if (this.searchTabId != other.searchTabId) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.searchRegionType, (Object) other.searchRegionType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.params, other.params)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65308);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        ExternalService.ResultMode resultMode = this.type;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, using 0 for any null field;
        // int overflow simply wraps.
        int hashCode = (resultMode != null ? resultMode.hashCode() : 0) * 31;
        PoiStruct struct = this.poiStruct;
        int hashCode2 = (hashCode + (struct != null ? struct.hashCode() : 0)) * 31;
        PoiCpsInfo poiCpsInfo = this.cpsInfo;
        int hashCode3 = (hashCode2 + (poiCpsInfo != null ? poiCpsInfo.hashCode() : 0)) * 31;
        PoiListInfo poiListInfo = this.poiListInfo;
        // Integer.hashCode returns the value itself. For example, with every object field null and
        // searchTabId 2, hashCode4 = (0*31+2)*31 = 62 and the method returns 62*31 = 1922.
        int hashCode4 = (((hashCode3 + (poiListInfo != null ? poiListInfo.hashCode() : 0)) * 31) + Integer.hashCode(this.searchTabId)) * 31;
        String str = this.searchRegionType;
        int hashCode5 = (hashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        Map<String, String> map = this.params;
        // params is the last field, so its hash is added without a trailing multiply.
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        // Same hotfix-hook check as equals and hashCode.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65311);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Produces data-class style text, e.g. PoiChangeParams(type=RESULT_DEFAULT, ...,
        // params=null); a null field prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("PoiChangeParams(type=");
        sb.append(this.type);
        sb.append(", poiStruct=");
        sb.append(this.poiStruct);
        sb.append(", cpsInfo=");
        sb.append(this.cpsInfo);
        sb.append(", poiListInfo=");
        sb.append(this.poiListInfo);
        sb.append(", searchTabId=");
        sb.append(this.searchTabId);
        sb.append(", searchRegionType=");
        sb.append(this.searchRegionType);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }
}
