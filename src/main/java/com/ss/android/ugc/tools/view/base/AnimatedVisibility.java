package com.ss.android.ugc.tools.view.base;

import c.a.m_2;

import kotlin.Metadata;

/**
 * show and hide may animate, while showNow and hideNow apply the change immediately.
 */
@Metadata
public interface AnimatedVisibility {
    boolean isVisible();

    void show();

    void showNow();

    void hide();

    void hideNow();

    public m_2<Boolean> visibilityChanges();

    public m_2<VisibilityEvent> stateChanges();
}
