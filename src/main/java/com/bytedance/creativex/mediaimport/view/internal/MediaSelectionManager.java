/*
 * Declares the selection API for media items. It covers selecting, deselecting and setting the
 * state of each item, checking whether an item may be selected or deselected, reading selections
 * per category filter, and observing indices and updates through LiveData, RxJava and coroutine
 * Flow. It also registers gate and checker callbacks. The nested SelectionManagerDefaults class
 * fills in omitted arguments from a bit mask and then calls the matching method on the manager it
 * is given.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Job;

public interface MediaSelectionManager<DATA> {

  /**
   * @return current selected items in a LiveData.
   */
  LiveData<List<DATA>> getSelectedItems();

  LiveData<List<DATA>> getItemsByFilter(LocalMediaCategory.CategoryType targetFilter);

  Flow<Integer> observeIndices(List<? extends DATA> data);

  Observable<List<DATA>> getItemsFlow();

  Flow<Integer> observeSelectedIndices(List<? extends DATA> data);

  int indexOf(DATA data);

  void addSelectionCallback(SelectionGate<DATA> callback);

  void addSelectionListener(SelectionChecker<DATA> listener);

  LiveData<Boolean> isMultiSelect();

  int getSelectedCount();

  void release();

  void select(DATA target);

  boolean isSelected(DATA target);
  /**
   * Whether the item was chosen before this selection started.
   */
  boolean isPreselected(DATA target);

  void deselect(DATA target);

  void setSelectState(DATA target, SelectionState state);

  LiveData<Pair<MediaFilter, MediaFilter>> getSelectionRange();

  boolean canSelect(DATA target);

  boolean canDeselect(DATA target);

  SelectionState getSelectStateOf(DATA target);

  LiveData<Boolean> getSelectableFor(LocalMediaCategory.CategoryType targetFilter);

  void moveSelection(int selected, int target, boolean lastSelected, boolean reverse);

  /**
   * This overload takes a plain boolean and a callback that receives a Boolean, unlike the
   * SelectionState overload above.
   */
  void setSelectState(DATA data, boolean selected, Function1<? super Boolean, Unit> callback);

  LiveData<Pair<List<DATA>, SelectionState>> getSelectionUpdates();

  /**
   * Returns a coroutine Job, so the caller can wait for the clearing or cancel it.
   */
  Job clearSelections(LocalMediaCategory.CategoryType targetFilter);
  /**
   * Hands the current selection on to the listeners that confirm it.
   */
  void requestConfirm();

  /**
   * Default-argument bridges for clearSelections, setSelectState and moveSelection.
   */
  final class SelectionManagerDefaults {
    /**
     * Mask bit 1 marks the filter as omitted and replaces it with
     * LocalMediaCategory.Companion.all(). Any non-null superMarker throws before the manager is
     * touched.
     */
    public static <DATA> Job clearSelections(
            MediaSelectionManager manager, LocalMediaCategory.CategoryType filter, int mask, Object superMarker) {
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clearSelections");
      } else {
        if ((mask & 1) != 0) {
          filter = LocalMediaCategory.Companion.all();
        }

        return manager.clearSelections(filter);
      }
    }

    /**
     * Mask bit 2 marks the state as omitted. The state is then read back through
     * getSelectStateOf(data), so the call reapplies the item's current state, and a state passed
     * with mask 2 is ignored.
     */
    public static <DATA> void setSelectState(
            MediaSelectionManager manager, DATA data, SelectionState state, int mask, Object superMarker) {
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeSelectState");
      } else {
        if ((mask & 2) != 0) {
          state = manager.getSelectStateOf(data);
        }

        manager.setSelectState(data, state);
      }
    }

    /**
     * Mask bits 4 and 8 mark lastSelected and reverse as omitted, and each then defaults to false.
     * The selected and target values are always passed through. For example, mask 12 turns (0, 3,
     * true, true) into (0, 3, false, false), while mask 4 gives (0, 3, false, true).
     */
    public static <DATA> void moveSelection(
            MediaSelectionManager manager,
            int selected, int target, boolean lastSelected, boolean reverse, int mask, Object superMarker) {
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveSelection");
      } else {
        if ((mask & 4) != 0) {
          lastSelected = false;
        }

        if ((mask & 8) != 0) {
          reverse = false;
        }

        manager.moveSelection(selected, target, lastSelected, reverse);
      }
    }
  }
}
