/*
 * Four outcomes that resolveVisibility can return, and ViewItem's default answer is NONE.
 */
package com.ss.android.ugc.aweme.component;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Visibility {
    NONE,
    HIDE,
    SHOW,
    REPLACE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
