/*
 * Shows the point of interest attached to the current image in a text view and opens a page for it
 * on click. onPrepareViews must run first: it finds the text view and installs a debounced click
 * listener that reads currentPoi. onImageUpdated stores currentPoi whenever a changed image
 * carries POI info. The label combines an optional type name, read from the POI's extra JSON, with
 * the POI name.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.text.StringsKt;

public final class PoiPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until an image with POI info arrives; the click handler does nothing while it is null.
     */
    public PoiStruct currentPoi;

    public SimpleTextView poiTextView;

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67579).isSupported) {
            super.onPrepareViews();
            this.poiTextView = (SimpleTextView) findView(R.id.poi_text_view);
            ViewClickKt.setDebouncedClickListener$default(this.poiTextView, null, new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 67578).isSupported) {
                        return;
                    }
                    PoiStruct poi = PoiPresenter.this.currentPoi;
                    if (poi != null) {
                        // Builds the page from the host context and the POI; the two nulls with
                        // mask 3 leave both optional arguments of open at their Kotlin defaults.
                        RouteBuilder.open$default(CombinePageBuilder.COMPANION.fromPoi(PoiPresenter.this.getHostContext(), poi),
                                null, null, 3, null);
                    }
                }
            }, 1, null);
        }
    }

    @Override
    public void onImageUpdated(boolean imageChanged) {
        // Updates only when the image changed; an unchanged image leaves the label as it is.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(imageChanged ? (byte) 1 : 0)}, this, patchRedirect, false, 67580).isSupported && imageChanged) {
            PoiStruct poiInfo = getImage().getPoiInfo();
            if (poiInfo == null) {
                // Without POI info the label is hidden and nothing else here changes.
                ViewUtilsKt.setGone(this.poiTextView);
                return;
            }
            this.currentPoi = poiInfo;
            ViewUtilsKt.show(this.poiTextView);
            String str = null;
            JsonObject jsonObject = null;
            // Walks item_ext, then anchor_info, then type_name; any missing key leaves str null,
            // while Gson's getAsJsonObject throws if a present value is not an object.
            JsonElement parseJson = JsonUtils.INSTANCE.parseJson(poiInfo.getExtJson());
            if (parseJson != null) {
                JsonObject asJsonObject = parseJson.getAsJsonObject();
                if (asJsonObject != null) {
                    JsonElement jsonElement = asJsonObject.get("item_ext");
                    if (jsonElement != null) {
                        jsonObject = jsonElement.getAsJsonObject();
                    }
                }
            }
            if (jsonObject != null) {
                JsonElement anchorInfoElement = jsonObject.get("anchor_info");
                if (anchorInfoElement != null) {
                    JsonObject anchorInfo = anchorInfoElement.getAsJsonObject();
                    if (anchorInfo != null) {
                        JsonElement typeNameElement = anchorInfo.get("type_name");
                        if (typeNameElement != null) {
                            str = typeNameElement.getAsString();
                        }
                    }
                }
            }
            String poiName = poiInfo.getPoiName();
            // Example: type_name "Cafe" and POI name "Plaza" give "Cafe · Plaza"; a missing or
            // blank type name such as "  " shows just "Plaza".
            if (str == null || StringsKt.isBlank(str)) {
                this.poiTextView.setText(poiName);
                return;
            }
            this.poiTextView.setText(str + " · " + poiName);
        }
    }
}
