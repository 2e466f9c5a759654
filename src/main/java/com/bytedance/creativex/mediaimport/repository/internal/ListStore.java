package com.bytedance.creativex.mediaimport.repository.internal;

import c.a.m_2;

import com.bytedance.jedi.unit.UnitSubject;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ListStore<DATA> extends UnitSubject<List<? extends DATA>> {
    /**
     * Items can be read on demand, in addition to the subject's own updates.
     */
    m_2<List<DATA>> getItems();
}
