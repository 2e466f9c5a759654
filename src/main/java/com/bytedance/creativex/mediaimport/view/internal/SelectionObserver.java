/*
 * Receives each binding of a DATA item, its index and a STATE value.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;

@Metadata
public interface SelectionObserver<DATA, STATE> {
     void bind(DATA data, int index, STATE state);
}
