/*
 * Exposes a panel's visibility, which can be set and observed through LiveData, along with an
 * enabled flag, an RxJava stream of CategoryAction events and two coroutine Flows of integers.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import kotlinx.coroutines.flow.Flow;

public interface PanelStateSource {

  LiveData<Boolean> isVisible();

  void setVisible(boolean visible);


  Observable<CategoryAction> getEvents();

  Flow<Integer> getAnimationFrames();

  Flow<Integer> getTapChannel();

  LiveData<Boolean> isEnabled();
}
