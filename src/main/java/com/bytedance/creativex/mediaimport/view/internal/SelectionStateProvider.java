package com.bytedance.creativex.mediaimport.view.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

public interface SelectionStateProvider<DATA> {

  /**
   * May return null; SelectStateKt supplies the NON_SELECTED fallback for that case.
   */
  SelectionState getSelectState(DATA data);

  SelectionState getDisplayState(DATA data);

  SelectionState getToggledState(DATA data);

  boolean isSelectable(DATA data);

  boolean isSelected(DATA data);

  void onFilterChanged(LocalMediaCategory.CategoryType targetFilter);
}
