/*
 * Contract for a view whose showing and hiding may be animated or immediate, with streams that
 * report visibility flips and finer transition events.
 */
package com.ss.android.ugc.tools.view.base;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public interface AnimatedVisibility {
    boolean isVisible();

    void show();

    void showNow();

    void hide();

    void hideNow();

    public Observable<Boolean> visibilityChanges();

    public Observable<VisibilityEvent> stateChanges();
}
