/*
 * Enum of two constants, MAX and MIN, plus a static ChangeQuickRedirect field.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Limit {
    MAX, MIN;

    public static ChangeQuickRedirect changeQuickRedirect;
}
