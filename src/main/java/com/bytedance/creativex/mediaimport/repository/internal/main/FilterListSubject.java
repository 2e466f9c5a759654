/*
 * Supplies the list of media categories as a one-value stream: each produce() call emits the
 * stored list once through Observable.just. The no-argument constructor fills that list with the
 * all, video and image categories, in that order.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.internal.MediaListStore;
import com.bytedance.jedi.unit.ValueUnitHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterListSubject extends ValueUnitHandler<List<? extends CategoryBase>> implements MediaListStore {
    public final List<CategoryBase> list;

    @Override
    public Observable<List<? extends CategoryBase>> produce() {
        // Every subscriber receives the same list instance, and a null list would make
        // Observable.just throw.
        return Observable.just(this.list);
    }

    public FilterListSubject(List<? extends CategoryBase> list2) {
        this.list = (List<CategoryBase>) list2;
    }

    /**
     * Bit 1 of the mask selects the three default categories and ignores list2. The no-argument
     * constructor passes 1, so it always gets the defaults.
     */
    public FilterListSubject(List list2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? CollectionsKt.listOf(new LocalMediaCategory[]{LocalMediaCategory.CategoryFactory.ofAll$default(LocalMediaCategory.Companion, null, 1, null), LocalMediaCategory.CategoryFactory.ofVideo$default(LocalMediaCategory.Companion, null, 1, null), LocalMediaCategory.CategoryFactory.ofImage$default(LocalMediaCategory.Companion, null, 1, null)}) : list2);
    }

    public FilterListSubject() {
        this(null, 1, null);
    }
}
