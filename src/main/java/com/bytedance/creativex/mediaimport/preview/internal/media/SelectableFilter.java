/*
 * Singleton one-argument predicate that is true only for selection observers that are ImageHolder
 * instances. PreviewSelectionItem passes it to removeObservers.
 */
package com.bytedance.creativex.mediaimport.preview.internal.media;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.ImageHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SelectableFilter extends Lambda implements Function1 {
	public static final SelectableFilter INSTANCE;

	public final boolean isSelectable(SelectionObserver<MediaItem, SingleSelectViewHolder.SingleItemState> obj) {
		return obj instanceof ImageHolder;
	}

	@Override
	public Object invoke(Object value) {
		// A null value yields false, and a value that is not a SelectionObserver throws
		// ClassCastException. The boolean result is returned boxed.
		return isSelectable((SelectionObserver<MediaItem, SingleSelectViewHolder.SingleItemState>)value);
	}

	public SelectableFilter() {
		super(1);
	}

	static {
		SelectableFilter filter = new SelectableFilter();
		INSTANCE = filter;
	}
}
