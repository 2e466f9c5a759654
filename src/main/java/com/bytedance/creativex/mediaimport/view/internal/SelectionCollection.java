/*
 * A selection observer that also holds other observers; removeObservers takes a predicate over
 * observers rather than one reference.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;

@Metadata
public interface SelectionCollection<DATA, STATE> extends SelectionObserver<DATA, STATE> {
     void addObserver(SelectionObserver<DATA, STATE> selectionObserver);

     void removeObservers(
         kotlin.jvm.functions.Function1<? super SelectionObserver<DATA, STATE>, Boolean> predicate);
}
