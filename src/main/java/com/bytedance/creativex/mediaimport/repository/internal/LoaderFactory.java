/*
 * Creates a paged loader, with its data and cursor types, for a given local media category type.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

import kotlin.Metadata;

@Metadata
public interface LoaderFactory<DATA, CURSOR> {
    PagedLoader<DATA, CURSOR> createLoader(LocalMediaCategory.CategoryType categoryType);
}
