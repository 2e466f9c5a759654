/*
 * Tracks the selection state of the item currently shown in a preview and publishes it as
 * LiveData. The current item comes from previewSource's selected item. observeLifecycle subscribes
 * to both the repository's selected list and that preview item, and a change in either calls
 * updateState. updateState looks up the item's index in the repository and publishes the previous
 * and new index as a pair. It then publishes the index, its SelectionState and the item as a
 * triple. With no repository, the index is -1 and the state NON_SELECTED.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionController;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;

@Metadata
public final class SelectionViewModel<DATA> implements SelectionController<DATA> {
    public final LifecycleOwner lifecycleOwner;
    public final MediaSelectionManager<DATA> repository;
    public final PreviewLoadingControl<DATA> previewSource;
    public final Function2<DATA, DATA, Boolean> isSameItem;
    /**
     * First is the previously reported index and second the newest one; -1 marks a missing
     * repository.
     */
    public final MutableLiveData<Pair<Integer, Integer>> positionRangeLiveData = new MutableLiveData<>();
    /**
     * Index, selection state and the item itself, as last computed by updateState.
     */
    public final MutableLiveData<Triple<Integer, SelectionState, DATA>> stateLiveData = new MutableLiveData<>();

    public SelectionViewModel(LifecycleOwner lifecycleOwner, MediaSelectionManager<DATA> repository, PreviewLoadingControl<DATA> previewSource, Function2<? super DATA, ? super DATA, Boolean> isSameItem) {
        this.lifecycleOwner = lifecycleOwner;
        this.repository = repository;
        this.previewSource = previewSource;
        this.isSameItem = (Function2<DATA, DATA, Boolean>) isSameItem;
    }

    @Override
    public LiveData<Pair<Integer, Integer>> getPageChanges() {
        return this.positionRangeLiveData;
    }

    @Override
    public void refresh() {
        // Nothing happens without a current preview item or a repository.
        DATA currentItem = getCurrentItem();
        if (currentItem != null) {
            MediaSelectionManager<DATA> mediaSelectionManager = this.repository;
            if (mediaSelectionManager != null) {
                // Kotlin default bridge: mask 2 lets the argument after the item take its default
                // value.
                MediaSelectionManager.SelectionManagerDefaults.setSelectState(mediaSelectionManager, currentItem, null, 2, null);
            }
        }
    }

    @Override
    public LiveData<Triple<Integer, SelectionState, DATA>> getSelectionChanges() {
        return this.stateLiveData;
    }

    public final DATA getCurrentItem() {
        PreviewLoadingControl<DATA> previewLoadingControl = this.previewSource;
        Object obj = null;
        if (previewLoadingControl != null) {
            // The preview's LiveData holds a pair whose first part is the item; an unset value
            // gives null.
            Pair rVar = (Pair) previewLoadingControl.getSelectedItem().getValue();
            if (rVar != null) {
                obj = rVar.getFirst();
            }
        }
        return (DATA) obj;
    }

    @Override
    public SelectionState getSelectState(DATA data) {
        SelectionState selectionState;
        // isSameItem decides the match and is called even when there is no preview item, with null
        // as its first argument.
        if (this.isSameItem.invoke(getCurrentItem(), data).booleanValue()) {
            selectionState = SelectionState.SELECTED;
        } else {
            selectionState = SelectionState.NON_SELECTED;
        }
        return selectionState;
    }

    /**
     * Must be called before any updates flow; the observers are bound to lifecycleOwner, so
     * LiveData stops delivering once it is destroyed.
     */
    public final void observeLifecycle() {
        observe(this.lifecycleOwner);
    }

    private final void observe(LifecycleOwner lifecycleOwner) {
        MediaSelectionManager<DATA> mediaSelectionManager = this.repository;
        if (mediaSelectionManager != null) {
            mediaSelectionManager.getSelectedItems().observe(lifecycleOwner, new Observer() {
                @Override
                public void onChanged(Object o1) {
                    // The new list itself is not read; only the current preview item's state is
                    // recomputed.
                    onItemsChanged((List) o1);
                }

                public final void onItemsChanged(List<? extends DATA> items) {
                    DATA currentItem = SelectionViewModel.this.getCurrentItem();
                    if (currentItem != null) {
                        SelectionViewModel.this.updateState(currentItem);
                    }
                }
            });
        }
        PreviewLoadingControl<DATA> previewLoadingControl = this.previewSource;
        if (previewLoadingControl != null) {
            previewLoadingControl.getSelectedItem().observe(lifecycleOwner, new Observer() {
                @Override
                public void onChanged(Object o1) {
                    onPreviewChanged((Pair) o1);
                }

                public final void onPreviewChanged(Pair<? extends DATA, Integer> pair) {
                    // A null pair leaves the published state untouched.
                    if (pair != null) {
                        DATA item = pair.component1();
                        SelectionViewModel.this.updateState(item);
                    }
                }
            });
        }
    }

    public final void updateState(DATA cached) {
        int position;
        MediaSelectionManager<DATA> mediaSelectionManager = this.repository;
        if (mediaSelectionManager != null) {
            position = mediaSelectionManager.indexOf(cached);
        } else {
            position = -1;
        }
        // The old index is the second value of the last pair, so each emission chains from the
        // previous one; a last pair of (-1, 3) and a new index of 5 give (3, 5).
        Pair<Integer, Integer> range = this.positionRangeLiveData.getValue();
        int oldPosition = -1;
        if (range != null) {
            Integer selectedIndex = range.getSecond();
            if (selectedIndex != null) {
                oldPosition = selectedIndex.intValue();
            }
        }
        // The range is set before the state triple, so the range observers are called first.
        this.positionRangeLiveData.setValue(TuplesKt.to(Integer.valueOf(oldPosition), Integer.valueOf(position)));
        MediaSelectionManager<DATA> selectionManager = this.repository;
        SelectionState state;
        // A missing repository, or a null state from it, falls back to NON_SELECTED.
        if (selectionManager == null || (state = selectionManager.getSelectStateOf(cached)) == null) {
            state = SelectionState.NON_SELECTED;
        }
        this.stateLiveData.setValue(new Triple<>(Integer.valueOf(position), state, cached));
    }
}
