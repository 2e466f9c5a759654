/*
 * Publishes an enabled flag as an Observable of Boolean values.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public interface EnabledObservable {
     Observable<Boolean> getEnabled();
}
