/*
 * Serializes a selected POIModel into a JSON string whose content field is itself a JSON object
 * already turned into a string. INSTANCE is the one shared converter. toJson creates the outer
 * object and lets fillJson write the fixed type and source codes plus the nested content. Any
 * exception thrown while writing is rethrown unchecked.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.aweme.poi.POIModel;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class PoiJsonConverter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final PoiJsonConverter INSTANCE;

  static {
    INSTANCE = new PoiJsonConverter();
  }

  public final String toJson(POIModel poiModel) {
    PatchProxyResult proxy =
            PatchProxy.proxy(
                    new Object[] {poiModel}, this, changeQuickRedirect, false, 63271);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    JSONObject jSONObject = new JSONObject();
    fillJson(poiModel, jSONObject);
    return jSONObject.toString();
  }

  private final void fillJson(POIModel model, JSONObject _this) {
    try {
      PatchProxyResult proxy =
              PatchProxy.proxy(new Object[] {model, _this}, this, changeQuickRedirect, false, 63272);
      if (proxy.isSupported) {
        return;
      }
      _this.put("type", 2);
      _this.put("source", 1);
      JSONObject put = new JSONObject();
      if (!TextUtils.isEmpty(model.getPoiRatingId())) {
        put.put("poi_rate_id", model.getPoiRatingId());
      }
      Long long1 = model.getActivityId();
      boolean hasActivity = false;
      if (long1 != null) {
        Long long2 = model.getActivityId();
        // A positive activity id switches to the source POI id and name. For example, activityId 7
        // writes activity_id "7" along with getSourcePoiId, while null or 0 uses the selected POI
        // instead.
        hasActivity = (long2 != null ? long2.longValue() : 0L) > 0L;
      }
      String poiId;
      String poiName;
      if (hasActivity) {
        put.put("activity_id", String.valueOf(model.getActivityId()));
        poiId = model.getSourcePoiId();
        poiName = model.getSourcePoiName();
      } else {
        poiId = model.getSelectPoiId();
        poiName = model.getSelectPoiName();
      }
      // A missing id or name becomes an empty string, so both keys are written whenever this point
      // is reached.
      put.put("poi_id", poiId == null ? "" : poiId);
      put.put("poi_name", poiName == null ? "" : poiName);
      // If any of these three values is a null object, org.json's put removes the key rather than
      // storing null.
      put.put("tab_id", model.getPoiTabId());
      put.put("cps_info", model.getPoiCpsInfo());
      put.put("poi_extra_content", model.getPoiContentExtra());
      _this.put("content", put.toString());
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions (e.g. JSONException) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked, so the original throwable, checked or not, propagates; the
    // declared return value is never produced.
    throw (T) throwable;
  }
}
