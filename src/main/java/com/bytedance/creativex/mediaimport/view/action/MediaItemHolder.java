/*
 * Marker type for item holders; it adds nothing to MediaItemView beyond its own name.
 */
package com.bytedance.creativex.mediaimport.view.action;

import kotlin.Metadata;

@Metadata
public interface MediaItemHolder<DATA> extends MediaItemView<DATA> {

}
