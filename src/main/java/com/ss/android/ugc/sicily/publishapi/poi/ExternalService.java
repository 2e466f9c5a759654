/*
 * Contract for the point-of-interest picker. createPoiView builds an embeddable view and reports
 * to a PoiCallback. showPoiDialog opens a dialog configured by PoiDialogParams and reports keyword
 * edits and PoiChangeParams to a PoiChangeListener. ResultMode is the type carried in
 * PoiChangeParams.type.
 */
package com.ss.android.ugc.sicily.publishapi.poi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface ExternalService {

    @Metadata
    public enum ResultMode {
        RESULT_DEFAULT,
        RESULT_MANUAL,
        RESULT_HIDE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Metadata
    public interface PoiCallback {
        void onCancel();

        void onPoiChanged(PoiStruct poiStruct);

        void onPoiSelected(PoiStruct poiStruct);

        void onResult(boolean success, String message);
    }

    @Metadata
    public interface PoiChangeListener {
        void onKeywordChanged(String keyword);

        void onParamsChanged(PoiChangeParams params);
    }

    /**
     * viewCallback is a Kotlin Function1 that receives a View and returns Unit, the Kotlin form of
     * a void callback.
     */
    View createPoiView(Context context, boolean enabled, Function1<? super View, Unit> viewCallback, PoiCallback poiCallback);

    Dialog showPoiDialog(Activity activity, PoiDialogParams params, PoiChangeListener listener);
}
