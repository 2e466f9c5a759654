/*
 * Supplies CategoryAction values for scrolling as an RxJava stream.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

public interface ScrollEventSource {
  Observable<CategoryAction> getScrollEvents();
}
