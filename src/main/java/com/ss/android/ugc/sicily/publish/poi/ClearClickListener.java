/*
 * Turns a tap into a "hide my location" choice: it posts a type-8 PoiSelection carrying the shared
 * hide-my-location POI, which PoiSelectDialog.onEvent hands to its listener and PoiSelectForwarder
 * maps to RESULT_HIDE.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

@kotlin.Metadata
public final class ClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Holds no state, so one shared instance can serve every row it is attached to.
     */
    public static final ClearClickListener INSTANCE = new ClearClickListener();

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{ view}, this, changeRedirect, false, 63427).isSupported) {
            return;
        }
        PoiStruct hiddenPoi = PoiSearchListAdapter.Companion.getHideMyLocationPoi();
        EventBusHelper.post(new PoiSelection(8, hiddenPoi));
    }
}
