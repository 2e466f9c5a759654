/*
 * Adds alpha control to a PagerController: a float setter and an Observable that emits Integer
 * values.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.PagerController;

import kotlin.Metadata;

@Metadata
public interface PreviewAlphaView<DATA> extends PagerController<DATA> {
    Observable<Integer> getAlphaObservable();

    void setAlpha(float f);
}
