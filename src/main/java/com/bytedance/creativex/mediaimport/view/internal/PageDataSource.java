/*
 * Extends a list source with a current item and integer position, published both as an RxJava
 * stream and as LiveData, and adds an update call and a lookup by a pair of strings.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import kotlin.Pair;

public interface PageDataSource<DATA> extends ListStateSource<DATA> {

  Observable<Pair<DATA, Integer>> getPositionFlow();

  LiveData<Pair<DATA, Integer>> getPosition();

  void updateItem(Pair<? extends DATA, Integer> position);

  DATA findItem(Pair<String, String> target);
}
