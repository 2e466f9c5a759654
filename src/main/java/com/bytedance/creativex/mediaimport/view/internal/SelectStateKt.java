/*
 * Reads an item's state from a SelectionStateProvider and treats a null result as NON_SELECTED.
 */
package com.bytedance.creativex.mediaimport.view.internal;

public final class SelectStateKt {
  public static final <DATA> SelectionState getSelectStateOrDefault(SelectionStateProvider<DATA> provider, DATA data) {
    SelectionState state = provider.getSelectionState(data);
    return state != null ? state : SelectionState.NON_SELECTED;
  }
}
