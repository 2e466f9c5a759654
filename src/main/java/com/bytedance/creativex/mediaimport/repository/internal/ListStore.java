/*
 * A unit subject over lists of items that also exposes the current items as an Observable of
 * lists.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import io.reactivex.Observable;

import com.bytedance.jedi.unit.UnitSubject;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ListStore<DATA> extends UnitSubject<List<? extends DATA>> {
    Observable<List<DATA>> getItems();
}
