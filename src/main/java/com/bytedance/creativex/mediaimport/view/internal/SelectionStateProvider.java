/*
 * Reads and changes the selection state of each item. select and deselect each return a
 * SelectionState, and SelectStateKt maps a null getSelectionState result to NON_SELECTED.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

public interface SelectionStateProvider<DATA> {

  SelectionState getSelectionState(DATA data);

  SelectionState select(DATA data);

  SelectionState deselect(DATA data);

  boolean canSelect(DATA data);

  boolean isSelected(DATA data);

  void onFilterChanged(LocalMediaCategory.CategoryType targetFilter);
}
