/*
 * Steps of a visibility transition: PRE_SHOW and PRE_HIDE when a change starts, SHOWN and HIDDEN
 * when it completes.
 */
package com.ss.android.ugc.tools.view.base;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum VisibilityEvent {
    PRE_SHOW,
    SHOWN,
    PRE_HIDE,
    HIDDEN;

    public static ChangeQuickRedirect changeQuickRedirect;
}
