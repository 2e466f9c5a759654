/*
 * Fans one bind call out to a list of selection observers, so several independent view binders can
 * act as a single observer. Observers are kept in insertion order and called in that order.
 * Duplicates are kept, and each one is bound once per entry. The companion's create builds a
 * composite pre-filled from a list.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CompositeBinder<DATA, STATE> implements SelectionCollection<DATA, STATE> {
    
    public final List<SelectionObserver<DATA, STATE>> binders = new ArrayList<>();
    
    public static final CompositeBinder.Companion Companion = new CompositeBinder.Companion((DefaultConstructorMarker) null);

    @Override
    public void addObserver(SelectionObserver<DATA, STATE> binder) {
        binders.add(binder);
    }

    @Override
    public void removeObservers(Function1<? super SelectionObserver<DATA, STATE>, Boolean> filter) {
        // Removes each observer for which the filter returns true, not just the first match.
        CollectionsKt.removeAll((List) binders, filter);
    }

    @Override
    public void bind(DATA data, int position, STATE state) {
        // Iterates the live ArrayList, so an observer that adds or removes observers from inside
        // bind triggers ConcurrentModificationException.
        for (SelectionObserver<DATA, STATE> binder : binders) {
            binder.bind(data, position, state);
        }
    }

    @Metadata
    public static final class Companion {
        
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * An empty list yields a composite whose bind does nothing.
         */
        public final <DATA, STATE> SelectionCollection<DATA, STATE> create(List<? extends SelectionObserver<DATA, STATE>> observers) {
            SelectionCollection<DATA, STATE> screen = new CompositeBinder<>();
            for (SelectionObserver<DATA, STATE> observer : observers) {
                screen.addObserver(observer);
            }
            return screen;
        }
    }
}
