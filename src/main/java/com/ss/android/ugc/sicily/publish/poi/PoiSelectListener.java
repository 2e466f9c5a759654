/*
 * Single-method callback that receives a PoiListBanner through onPoiSelected.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.ss.android.ugc.aweme.poi.model.banner.PoiListBanner;

import kotlin.Metadata;

@Metadata
public interface PoiSelectListener {
    void onPoiSelected(PoiListBanner poiListBanner);
}
