/*
 * Translates a PoiSelection from the dialog into a PoiChangeParams for the caller's listener. It
 * maps the selection type to a result mode. It then either copies the chosen POI's data or, when
 * no POI is set, sends a placeholder POI whose id is the text NULL.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.poi.cps.PoiCpsInfo;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService.PoiChangeListener;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService.ResultMode;
import com.ss.android.ugc.sicily.publishapi.poi.PoiChangeParams;

import java.util.HashMap;
import java.util.Map;

@kotlin.Metadata
public final class PoiSelectForwarder implements PoiSelectDialog.PoiSelectListener {
    public static ChangeQuickRedirect changeRedirect;
    public final PoiChangeListener listener;
    public final PoiSelectDialog dialog;

    public PoiSelectForwarder(PoiChangeListener listener2, PoiSelectDialog dialog2) {
        this.listener = listener2;
        this.dialog = dialog2;
    }

    @Override
    public final void onSelected(PoiSelection data) {
        if (PatchProxy.proxy(new Object[]{ data}, this, changeRedirect, false, 63476).isSupported) {
            return;
        }
        int type = data.type;
        // Type 8 gives RESULT_HIDE, type 2 gives RESULT_MANUAL, and any other type, such as 0,
        // gives RESULT_DEFAULT.
        ResultMode resultType = type == 8 ? ResultMode.RESULT_HIDE : type == 2 ? ResultMode.RESULT_MANUAL : ResultMode.RESULT_DEFAULT;
        if (data.poi != null) {
            PoiChangeListener poiChangeListener = this.listener;
            PoiStruct poiStruct = data.poi;
            String str = data.poiId;
            String str2 = data.poiName;
            // Missing extras become an empty HashMap, so this branch never passes null extras.
            PoiChangeParams result = new PoiChangeParams(resultType, poiStruct, new PoiCpsInfo(str, str2), data.poiInfo, data.source, this.dialog.getSearchKeyword(), data.extras == null ? new HashMap<>() : data.extras);
            poiChangeListener.onParamsChanged(result);
        } else {
            PoiStruct emptyPoi = PoiStructFactory.create();
            emptyPoi.setPoiId("NULL");
            PoiChangeListener poiChangeListener2 = this.listener;
            String searchKeyword = this.dialog.getSearchKeyword();
            Map map = null;
            PoiCpsInfo poiCpsInfo2 = null;
            Map map2 = data.extras;
            // A null extras map fails instanceof, so map stays null. The listener then gets null
            // extras in this branch, along with no CPS info, no POI info and source 0.
            if (map2 instanceof Map) {
                map = map2;
            }
            poiChangeListener2.onParamsChanged(new PoiChangeParams(resultType, emptyPoi, poiCpsInfo2, null, 0, searchKeyword, map));
        }
    }
}
