/*
 * Loads a list once from the subclass's createSource() and exposes it as LiveData, alongside a
 * page state. load() sets LOADING, subscribes on the main thread, then stores the items and sets
 * EMPTY or NONE, or sets ERROR on failure. The subscription is cleared when the view model is
 * cleared.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.ListStateSource;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;
import com.ss.android.ugc.tools.view.widget.state.ViewState;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class BaseMediaSelectListViewModel<DATA> extends HumbleViewModel implements ListStateSource<DATA> {
  /**
   * Holds the source subscription so onCleared() can drop it.
   */
  public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  public final MutableLiveData<List<DATA>> listData = new MutableLiveData<>();
  public final MutableLiveData<ViewState> stateData = new MutableLiveData<>();

  public BaseMediaSelectListViewModel(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super(lifecycleOwner);
  }

  public abstract Observable<List<DATA>> createSource();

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
    disposables.clear();
  }

  @Override
  public void load() {
    if (isDestroyed()) {
      return;
    }

    // an empty result counts as loaded, so it is not requested again
    if (stateData.getValue() == ViewState.EMPTY
      || stateData.getValue() == ViewState.LOADING) {
      return;
    }

    List<DATA> currentItems = listData.getValue();
    if (currentItems != null && !currentItems.isEmpty()) {
      // return if items have data
      return;
    }

    // LOADING is set before subscribing, so a call made while the source is still running is
    // rejected by the check above.
    stateData.setValue(ViewState.LOADING);
    disposables.add(
      createSource()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onItems, this::onError));
  }

  private void onItems(List<? extends DATA> items) {
    listData.setValue((List<DATA>) items);
    // Items are stored before the state changes, so a state observer already sees the new list.
    stateData.setValue(items.isEmpty() ? ViewState.EMPTY : ViewState.NONE);
  }

  private void onError(Throwable error) {
    // The list and state are left so that a later load() call tries again, since ERROR passes the
    // state check and the list is still empty.
    stateData.setValue(ViewState.ERROR);
  }
}
