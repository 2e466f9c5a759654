/*
 * Gives access to a ViewGroup container and to an RxJava stream of ViewAction values.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import android.view.ViewGroup;

import io.reactivex.Observable;

public interface ContainerHost<DATA> {
  Observable<ViewAction> getItemsFlow();

  ViewGroup getContainer();
}
