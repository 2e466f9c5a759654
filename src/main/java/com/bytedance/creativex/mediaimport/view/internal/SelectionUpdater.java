/*
 * Coroutine-style update over the full, selected and pending lists that reports a Boolean through
 * its continuation.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface SelectionUpdater<DATA> {
     Object update(List<? extends DATA> allItems, List<? extends DATA> selectedItems, List<? extends DATA> pendingItems,
         kotlin.coroutines.Continuation<? super Boolean> continuation);
}
