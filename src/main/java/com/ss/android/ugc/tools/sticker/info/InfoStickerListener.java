/*
 * Bundles the callbacks a sticker controller reports to: dismiss, rotation and scale per sticker
 * index, model changes, index changes and touch coordinates, plus an observable visibility flag.
 */
package com.ss.android.ugc.tools.sticker.info;

import com.bytedance.lifecycle.MainThreadObserverRegistry;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public interface InfoStickerListener {
    Function0<Unit> getDismissListener();

    Function2<Integer, Float, Unit> getRotateListener();

    Function2<Integer, Float, Unit> getScaleListener();

    Function2<Integer, InfoStickerModel, Unit> getModelChangeListener();

    Function1<Integer, Unit> getIndexListener();

    Function2<Float, Float, Unit> getTouchListener();

    MainThreadObserverRegistry<Boolean> getVisibleObserver();
}
