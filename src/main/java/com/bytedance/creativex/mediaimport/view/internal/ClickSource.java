/*
 * Exposes clicks as an RxJava Observable of kotlin Unit values, which carry no payload.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ClickSource {

  Observable<Unit> getClicks();
}
