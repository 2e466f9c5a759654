/*
 * Produces a POIModel for draft use from a source that may be null. Both paths start from the same
 * constructor call with null arguments and a zero long argument. The non-null path then copies
 * nineteen properties through their getter and setter pairs. The patch proxy is consulted first;
 * when it reports the call as supported, its result is returned unchanged.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.aweme.poi.POIModel;

public final class PoiModelCopier {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // Returns a field-by-field copy, or an empty model when the source is null.
    public static final POIModel copy(POIModel poiModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{poiModel}, null, changeQuickRedirect, true, 55548);
        if (result.isSupported) {
            return (POIModel) result.result;
        }
        if (poiModel != null) {
            // Any POIModel property not set below keeps the value this constructor gives it. A
            // property added to the model therefore needs a matching line here to survive a copy.
            POIModel copied = new POIModel(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, 0L, null, null, null, null, 8388607, null);
            copied.setSourcePoiId(poiModel.getSourcePoiId());
            copied.setSourcePoiName(poiModel.getSourcePoiName());
            copied.setSelectPoiId(poiModel.getSelectPoiId());
            copied.setSelectPoiName(poiModel.getSelectPoiName());
            copied.setPoiRatingId(poiModel.getPoiRatingId());
            copied.setPoiRatingGrade(poiModel.getPoiRatingGrade());
            copied.setPoiRatingDesc(poiModel.getPoiRatingDesc());
            copied.setActivityId(poiModel.getActivityId());
            copied.setActivityTitle(poiModel.getActivityTitle());
            copied.setPoiTag(poiModel.getPoiTag());
            copied.setPoiIndirect(poiModel.getPoiIndirect());
            copied.setPoiLatitude(poiModel.getPoiLatitude());
            copied.setPoiLongitude(poiModel.getPoiLongitude());
            copied.setSaveLocation(poiModel.getSaveLocation());
            copied.setPoiData(poiModel.getPoiData());
            copied.setPoiBackendType(poiModel.getPoiBackendType());
            copied.setPoiAddress(poiModel.getPoiAddress());
            copied.setPoiCpsInfo(poiModel.getPoiCpsInfo());
            copied.setPoiTabId(poiModel.getPoiTabId());
            return copied;
        }
        // A null source yields a fresh model rather than null, so callers can use the result
        // without a null check.
        return new POIModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 0L, null, null, null, null, 8388607, null);
    }
}
