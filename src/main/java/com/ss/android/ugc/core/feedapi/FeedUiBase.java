/*
 * Abstract feed view item that subclasses must back with an action listener and an observable
 * stream of load status.
 */
package com.ss.android.ugc.core.feedapi;

import io.reactivex.Observable;

import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.component.ViewItem;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class FeedUiBase extends ViewItem {
    public FeedUiBase(int i) {
        super(i);
    }

    public FeedUiBase(int i, int i1, DefaultConstructorMarker marker) {
        this((i1 & 1) != 0 ? -1 : i);
    }

    /**
     * Passes mask 1 to the bridge, which replaces the given 0 with -1 before calling the ViewItem
     * constructor.
     */
    public FeedUiBase() {
        this(0, 1, null);
    }

    public abstract FeedActionListener getActionListener();

    public abstract Observable<StatusType> getStateStream();
}
