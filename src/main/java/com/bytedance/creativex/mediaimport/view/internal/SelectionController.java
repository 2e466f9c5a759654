/*
 * Reads the selection state of each item and refreshes on request. It publishes selection changes
 * as integer, state and item triples, and page changes as pairs of integers.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import kotlin.Pair;
import kotlin.Triple;

public interface SelectionController<DATA> {

  SelectionState getSelectState(DATA data);

  void refresh();

  LiveData<Triple<Integer, SelectionState, DATA>> getSelectionChanges();

  LiveData<Pair<Integer, Integer>> getPageChanges();
}
