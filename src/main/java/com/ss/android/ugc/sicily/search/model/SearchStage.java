/*
 * Four stages of the search screen, declared in this order: recommend, history, suggest, and
 * result.
 */
package com.ss.android.ugc.sicily.search.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SearchStage {
    RECOMMEND,
    HISTORY,
    SUGGEST,
    RESULT;

    public static ChangeQuickRedirect changeQuickRedirect;
}
