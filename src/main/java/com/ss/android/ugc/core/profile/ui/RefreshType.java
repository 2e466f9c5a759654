/*
 * Kinds of refresh given to onLoadStateChanged; SignatureSection resets its text view only on
 * CHANGE_USER.
 */
package com.ss.android.ugc.core.profile.ui;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum RefreshType {
    FIRST_LOAD,
    CHANGE_USER,
    NORMAL;

    public static ChangeQuickRedirect changeQuickRedirect;
}
