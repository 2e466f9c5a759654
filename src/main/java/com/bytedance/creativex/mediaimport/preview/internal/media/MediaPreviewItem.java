/*
 * Media-item preview page that binds SelectableItemView to MediaItem and adds no behavior of its
 * own.
 */
package com.bytedance.creativex.mediaimport.preview.internal.media;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.preview.internal.base.SelectableItemView;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionController;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public class MediaPreviewItem extends SelectableItemView<MediaItem> {

	/**
	 * Passes every argument through unchanged and in the same order, so scale, offset and the
	 * view-config callback behave as in SelectableItemView.
	 */
	public MediaPreviewItem(ViewGroup parent,
	                        LifecycleOwner lifecycleOwner,
	                        MediaSelectionManager<MediaItem> selectionCallbacks,
	                        SelectionController<MediaItem> selectionController,
	                        PreviewLoadingControl<MediaItem> loadingController,
	                        boolean attachToParent,
	                        boolean enableScale, int scaleOffset,
	                        Function1<? super SelectableItemView.ViewConfig, Unit> apply) {
		super(parent, lifecycleOwner, selectionCallbacks, selectionController, loadingController, attachToParent, enableScale, scaleOffset, apply);
	}
}
