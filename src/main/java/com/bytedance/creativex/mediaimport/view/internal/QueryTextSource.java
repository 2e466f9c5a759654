/*
 * Supplies query text as an RxJava stream of CharSequence values.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

public interface QueryTextSource {
  Observable<CharSequence> getQueryText();
}
