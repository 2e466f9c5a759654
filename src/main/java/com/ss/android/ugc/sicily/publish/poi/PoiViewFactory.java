/*
 * Implements the POI ExternalService by building the two POI surfaces: a selection dialog wired to
 * the caller's listener, and a search view that can be embedded.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService.PoiCallback;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService.PoiChangeListener;
import com.ss.android.ugc.sicily.publishapi.poi.PoiDialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.Metadata
public final class PoiViewFactory implements ExternalService {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public Dialog showPoiDialog(final Activity activity, PoiDialogParams config, final PoiChangeListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ activity, config, listener}, this, changeRedirect, false, 63482);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        PoiSelectDialog dialog = new PoiSelectDialog(activity, config);
        dialog.setOwnerActivity(activity);
        // Selections reach the listener through PoiSelectForwarder, and the result text on close
        // arrives through DismissForwarder; both read back from this dialog.
        dialog.selectListener = new PoiSelectForwarder(listener, dialog);
        dialog.setOnDismissListener(new DismissForwarder(listener, dialog));
        // Returned without being shown; the caller decides when to call show.
        return dialog;
    }

    @Override
    public View createPoiView(Context context, boolean photo, Function1<? super View, Unit> viewCallback, final PoiCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ context, new Byte(photo ? (byte) 1 : (byte) 0), viewCallback, callback}, this, changeRedirect, false, 63481);
        if (result.isSupported) {
            return (View) result.result;
        }
        // viewCallback goes to the view's constructor, and callback receives the view's POI
        // selections.
        PoiSearchView createPoiView = new PoiSearchView(context, viewCallback);
        createPoiView.setOnPoiSelectListener(callback);
        // The config comes from the photo flag, with the second createParams argument fixed to
        // true.
        createPoiView.setConfig(PoiSearchDialogParamsFactory.createParams(photo, true));
        return createPoiView;
    }
}
