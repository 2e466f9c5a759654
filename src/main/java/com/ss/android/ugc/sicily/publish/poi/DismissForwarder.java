/*
 * Passes dialog dismissal on to the caller: when the POI dialog closes, it reads the dialog's
 * result text and hands it to the listener's onKeywordChanged.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService.PoiChangeListener;

@kotlin.Metadata
public final class DismissForwarder implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeRedirect;
    public final PoiChangeListener listener;
    public final PoiSelectDialog dialog;

    public DismissForwarder(PoiChangeListener listener2, PoiSelectDialog dialog2) {
        this.listener = listener2;
        this.dialog = dialog2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{ dialogInterface}, this, changeRedirect, false, 63477).isSupported) {
            return;
        }
        PoiChangeListener poiChangeListener = this.listener;
        String resultText = this.dialog.getResultText();
        // A null result is sent as an empty string, so the listener never receives null here.
        poiChangeListener.onKeywordChanged(resultText == null ? "" : resultText);
    }
}
