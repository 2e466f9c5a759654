/*
 * Selector strip for the media preview, where the root view's visibility stands for whether it is
 * shown: visible when there is a selection, gone when empty. After start() it observes the
 * selection controller's page changes. For each (previous, current) pair it rebinds both rows with
 * a placeholder payload and scrolls to the current one. Grid view holders made by the parent have
 * their ImageHolder observers replaced by an ImageMediaHolder, whose rounded border takes the
 * theme's selected color.
 */
package com.bytedance.creativex.mediaimport.preview.internal.media;

import com.bytedance.creativex.mediaimport.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewSelectable;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.SelectionController;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter;
import com.bytedance.creativex.mediaimport.view.internal.base.Placeholder;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.GridViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.ImageHolder;
import com.bytedance.creativex.mediaimport.view.internal.selector.SelectorAdapter;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PreviewSelectionItem extends SelectorAdapter implements PreviewSelectable<MediaItem> {

	/**
	 * May be null. In that case no page changes are observed and every item's default state is
	 * NON_SELECTED.
	 */
	public final SelectionController<MediaItem> selectionState;
	/**
	 * The same manager that is also passed to the parent constructor.
	 */
	public final MediaSelectionManager<MediaItem> selectionCallbacks;

	@Override
	public void start() {
		super.start();
		// Page changes are observed only after the parent's start, using this adapter's lifecycle
		// owner.
		observe(this.lifecycleOwner);
	}

	@Override
	public boolean isSelectedInPreview() {
		// Reports the strip as selected exactly when its root view is visible, which setSelected
		// controls.
		return ViewVisibilityKt.isVisible(this.getRootView());
	}

	@Override
	public void setEmptyState(boolean isEmpty) {
		// Inverted mapping: an empty selection hides the strip, and a non-empty one shows it.
		this.setSelected(!isEmpty);
	}

	@Override
	public View inflateRoot(ViewGroup root) {
		// Attaches the inflated layout to root. With a non-null root, inflate returns root rather
		// than the new item view.
		return LayoutInflater.from(context)
				             .inflate(R.layout.media_picker_selector_item, root, true);
	}

	private final void observe(LifecycleOwner lifecycle) {
		if (selectionState != null) {
			selectionState.getPageChanges()
					      .observe(lifecycle, new Observer<Pair<? extends Integer, ? extends Integer>>() {
						      @Override
						      public void onChanged(Pair<? extends Integer, ? extends Integer> pair) {
							      // component1 is the previous position and component2 the current
							      // one.
							      int previous = pair.component1().intValue();
							      int current = pair.component2().intValue();
							      onSelectionChanged(previous, current);
						      }
					      });
		}
	}

	@Override
	public SelectionState getDefaultSelectState(MediaItem item) {
		SelectionController<MediaItem> selectionController = this.selectionState;
		SelectionState state = selectionController != null ? selectionController.getSelectState(item) : null;
		// Falls back to NON_SELECTED when there is no controller or the controller has no state
		// for the item.
		return state != null ? state : SelectionState.NON_SELECTED;
	}

	@Override
	public void setSelected(boolean isSelect) {
		ViewVisibilityKt.setVisibleOrGone(this.getRootView(), isSelect);
	}

	public void onSelectionChanged(int pre, int cur) {
		// Example: pre 2 and cur 5 rebind rows 2 and 5 with the sentinel payload and scroll to 5.
		// A negative value such as -1 skips its row, and scrolling happens only for a valid
		// current row.
		if (pre >= 0) this.getListAdapter().notifyItemChanged(pre, Placeholder.getSentinel());
		if (cur >= 0) {
			this.getListAdapter().notifyItemChanged(cur, Placeholder.getSentinel());
			this.scrollToPosition(cur);
		}
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent,
	                                                int type,
	                                                Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> callback,
	                                                Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> selecor) {
		// The parent builds the holder. Only a GridViewHolder with a selection collection is
		// changed, and the same holder is returned either way.
		RecyclerView.ViewHolder holder1 = super.createViewHolder(parent, type, callback, selecor);
		GridViewHolder holder = holder1 instanceof GridViewHolder ? (GridViewHolder) holder1 : null;
		if (holder != null) {
			SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState> collection = holder.getAdapter();
			if (collection != null) {
				// Removes the observers that SelectableFilter matches, which are ImageHolder
				// instances, before adding the themed ImageMediaHolder.
				collection.removeObservers(SelectableFilter.INSTANCE);
				ImageHolder.ImageMediaHolder imageMediaHolder = new ImageHolder.ImageMediaHolder(holder1.itemView, new ThemeColorSetter(holder1));

				collection.addObserver(imageMediaHolder);
			}
		}

		return holder1;
	}

	public PreviewSelectionItem(Context context,
	                            LifecycleOwner lifecycleOwner,
	                            MediaSelectionManager<MediaItem>  selectionState,
	                            SelectionController<MediaItem> selectionController,
	                            ViewGroup root,
	                            boolean inflateRoot,
	                            Function1<? super BaseMediaAdapter.Config2, Unit> optionApply) {
		super(context, lifecycleOwner, selectionState, root, inflateRoot, optionApply);
		selectionCallbacks = selectionState;
		this.selectionState = selectionController;
	}

	// Default-argument constructor: each set bit in the mask selects the default for that argument.
	public PreviewSelectionItem(Context context, LifecycleOwner lifecycleOwner, MediaSelectionManager selectionState, SelectionController selectionController, ViewGroup root, boolean inflateRoot, Function1 optionApply, int mask, DefaultConstructorMarker marker) {
		// Example: mask 0x30 passes a null root and inflateRoot false while keeping optionApply.
		// Bits below 0x10 affect no argument here.
		this(context, lifecycleOwner, selectionState, selectionController, (mask & 0x10) != 0 ? null : root,
				(mask & 0x20) != 0 ? false : inflateRoot, (mask & 0x40) != 0 ? null : optionApply);
	}
}
