package com.ss.android.ugc.core.collect;

import android.view.View;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The popup shown after an item is collected; a click on it runs the callback.
 */
@Metadata
public interface CollectPopupService {
    void dismiss();

    void setAnchorView(View view);

    void setLocationAnchor(View view, int gravity, int xOffset, int yOffset);

    void setOnClickCallback(Function0<Unit> function0);

    void setStruct(SicilyStruct sicilyStruct);

    void showAtLocation(View view, int gravity, int xOffset, int yOffset);
}
