/*
 * Immutable bundle of the inputs used to open a preview: a starting item, a list, a selection
 * index, a selection state, the category it was entered from, and a function from an item to a
 * View. equals and hashCode include every field, even the function object, so whether two bundles
 * are equal also depends on how that function defines equals.
 */
package com.bytedance.creativex.mediaimport.preview.contract;

import android.view.View;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PreviewEntranceParam<DATA> {
    public final DATA data;
    public final LocalMediaCategory.CategoryType enterFrom;
    public final List<DATA> list;
    public final int selectionIndex;
    public final SelectionState state;
    /**
     * Takes an item and returns a View. Like the other fields it may be null as far as equals and
     * hashCode are concerned.
     */
    public final Function1<DATA, View> transViewProvider;

    /**
     * Both casts are unchecked and only drop the wildcard types. The list and provider references
     * are kept as passed and not copied.
     */
    public PreviewEntranceParam(DATA data, List<? extends DATA> list, int selectionIndex, SelectionState state, LocalMediaCategory.CategoryType enterFrom, Function1<? super DATA, ? extends View> transViewProvider) {
        this.data = data;
        this.list = (List<DATA>) list;
        this.selectionIndex = selectionIndex;
        this.state = state;
        this.enterFrom = enterFrom;
        this.transViewProvider = (Function1<DATA, View>) transViewProvider;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PreviewEntranceParam) && Intrinsics.areEqual(this.data, ((PreviewEntranceParam) obj).data) && Intrinsics.areEqual(this.list, ((PreviewEntranceParam) obj).list) && this.selectionIndex == ((PreviewEntranceParam) obj).selectionIndex && Intrinsics.areEqual(this.state, ((PreviewEntranceParam) obj).state) && Intrinsics.areEqual(this.enterFrom, ((PreviewEntranceParam) obj).enterFrom) && Intrinsics.areEqual(this.transViewProvider, ((PreviewEntranceParam) obj).transViewProvider));
    }

    @Override
    public int hashCode() {
        DATA data = this.data;
        int providerHash = 0;
        List<DATA> list = this.list;
        // data and list fold first, then selectionIndex, followed by state, enterFrom and the
        // provider. For example, all references null with selectionIndex 4 give 4, then 3844, then
        // 119164 as the final hash.
        int hashCode = ((((data != null ? data.hashCode() : 0) * 31) + (list != null ? list.hashCode() : 0)) * 31) + this.selectionIndex;

        SelectionState selectionState = this.state;
        int hashCode2 = (hashCode * 31 + (selectionState != null ? selectionState.hashCode() : 0)) * 31;

        LocalMediaCategory.CategoryType enterFrom = this.enterFrom;
        int hashCode3 = (hashCode2 + (enterFrom != null ? enterFrom.hashCode() : 0)) * 31;

        Function1<DATA, View> transViewProvider = this.transViewProvider;
        if (transViewProvider != null) {
            providerHash = transViewProvider.hashCode();
        }
        return hashCode3 + providerHash;
    }

    @Override
    public String toString() {
        return "PreviewEntranceParam(data=" + this.data + ", list=" + this.list + ", selectionIndex=" + this.selectionIndex + ", state=" + this.state + ", enterFrom=" + this.enterFrom + ", transViewProvider=" + this.transViewProvider + ")";
    }
}
