/*
 * Creates a list store holding items of one data type for a given local media category type.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

import kotlin.Metadata;

@Metadata
public interface ListStoreFactory<DATA> {
    ListStore<DATA> createStore(LocalMediaCategory.CategoryType categoryType);
}
