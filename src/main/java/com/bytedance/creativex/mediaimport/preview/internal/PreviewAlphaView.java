package com.bytedance.creativex.mediaimport.preview.internal;

import c.a.m_2;

import com.bytedance.creativex.mediaimport.view.internal.PagerController;

import kotlin.Metadata;

/**
 * Pager controller whose preview opacity can be set and also observed.
 */
@Metadata
public interface PreviewAlphaView<DATA> extends PagerController<DATA> {
    m_2<Integer> getAlphaObservable();

    void setAlpha(float f);
}
