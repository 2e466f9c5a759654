package com.bytedance.ies.fluent;

import io.reactivex.Observable;

/**
 * A pager over a fluent list: tells when it turns active or inactive, and which positions to load
 * around.
 */
public interface FluentPager<Item> {
    Observable<Boolean> activeChanges();

    Observable<Integer> loadAroundPositions();
}
