// Stand-in for the maker's common utility SDK: a list of observers that may be added to or
// removed from while it is being walked.
package com.bytedance.common.utility.collection;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverContainer<T> implements Iterable<T> {
    private final List<T> observers = new CopyOnWriteArrayList<>();

    public void add(T observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void remove(T observer) {
        observers.remove(observer);
    }

    public void clear() {
        observers.clear();
    }

    public boolean isEmpty() {
        return observers.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return observers.iterator();
    }
}
