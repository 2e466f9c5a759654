/*
 * Lets callers set a toolbar's expansion and title, and observe its expansion and enabled flags as
 * RxJava streams.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

public interface ToolbarState {

  void setExpanded(boolean expanded);

  Observable<Boolean> isExpanded();

  Observable<Boolean> isEnabled();

  void setTitle(String title);
}
