package com.bytedance.creativex.mediaimport.view.internal.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import c.a.m_2;

import com.bytedance.creativex.mediaimport.view.internal.ListStateSource;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class BaseMediaSelectListViewModel<DATA> extends HumbleViewModel implements ListStateSource<DATA> {
  public final c.a.b.a_2 disposables = new c.a.b.a_2();
  public final s<List<DATA>> listData = new s<>();
  public final s<ViewState> stateData = new s<>();

  public BaseMediaSelectListViewModel(androidx.lifecycle.m lifecycleOwner) {
    super(lifecycleOwner);
  }

  public abstract m_2<List<DATA>> createSource();

  @Override
  public LiveData<ViewState> getPageState() {
    return stateData;
  }

  @Override
  public LiveData<List<DATA>> getItems() {
    return listData;
  }

  @Override
  public void onCleared() {
    super.onCleared();
    disposables.a();
  }

  @Override
  public void load() {
    if (isDestroyed()) {
      return;
    }

    // an empty result counts as loaded, so it is not requested again
    if (stateData.b() == ViewState.EMPTY
      || stateData.b() == ViewState.LOADING) {
      return;
    }

    List<DATA> currentItems = listData.b();
    if (currentItems != null && !currentItems.isEmpty()) {
      // return if items have data
      return;
    }

    // LOADING is set before subscribing, so a second load() call returns at the state guard above.
    // ERROR is not guarded, so load() after a failure tries again.
    stateData.b(ViewState.LOADING);
    c.a.j.a_2.a(
      createSource()
        .a(c.a.a.b.a_2.a())
        .a(this::onItems, this::onError),
      disposables);
  }

  /**
   * An empty result sets EMPTY, which load() treats as final. A non-empty result sets NONE.
   */
  private void onItems(List<? extends DATA> items) {
    listData.b((List<DATA>) items);
    stateData.b(items.isEmpty() ? ViewState.EMPTY : ViewState.NONE);
  }

  /**
   * The current items are left as they are. Only the state changes.
   */
  private void onError(Throwable error) {
    stateData.b(ViewState.ERROR);
  }
}
