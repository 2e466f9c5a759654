/*
 * Pairs a load trigger with two LiveData values: one for the item list and one for the page
 * ViewState.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.List;

public interface ListStateSource<DATA> {
  void load();

  LiveData<List<DATA>> getItems();

  LiveData<ViewState> getPageState();
}
