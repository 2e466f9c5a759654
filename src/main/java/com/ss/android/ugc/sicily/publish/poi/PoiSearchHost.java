/*
 * Search host contract, implemented by PoiSearchView: log id, region type, keyboard, cancel,
 * reset.
 */
package com.ss.android.ugc.sicily.publish.poi;

import kotlin.Metadata;

@Metadata
public interface PoiSearchHost {
    String getCurrentLogId();

    String getPoiSearchRegionType();

    void hideKeyboard();

    void onSearchCancel();

    void onSearchReset();
}
