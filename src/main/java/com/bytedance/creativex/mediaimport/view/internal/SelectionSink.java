/*
 * Takes updates of an item with an integer id and exposes a pair of the selected item and an
 * integer as LiveData.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import kotlin.Pair;

public interface SelectionSink<DATA> {

  LiveData<Pair<DATA, Integer>> getSelectedItem();

  void updateSelection(DATA view, int selectionId);
}
