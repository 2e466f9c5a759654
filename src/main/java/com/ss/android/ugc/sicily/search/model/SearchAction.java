/*
 * Lists four search action kinds, from INIT through CHANGE_NEED_CORRECT, with no data attached.
 */
package com.ss.android.ugc.sicily.search.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SearchAction {
    INIT,
    CHANGE_TYPE,
    CHANGE_SELECT,
    CHANGE_NEED_CORRECT;

    public static ChangeQuickRedirect changeQuickRedirect;
}
