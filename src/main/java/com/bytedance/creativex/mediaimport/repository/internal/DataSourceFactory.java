/*
 * Builds a media list source of a given data type for one local media category type and media
 * range, leaving how the source is assembled to the implementation.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaListSource;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;

import kotlin.Metadata;

@Metadata
public interface DataSourceFactory<DATA> {
    MediaListSource<DATA> createSource(LocalMediaCategory.CategoryType categoryType, MediaRange mediaRange);
}
