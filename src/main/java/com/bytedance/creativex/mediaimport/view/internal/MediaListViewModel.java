/*
 * Extends MediaItemView with two RxJava streams: MaterialEvent values that carry DATA, and
 * ItemEvent values for the view state.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.action.MediaItemView;

public interface MediaListViewModel<DATA> extends MediaItemView<DATA> {
  Observable<MaterialEvent<DATA>> getItems();

  Observable<ItemEvent> getViewState();
}
