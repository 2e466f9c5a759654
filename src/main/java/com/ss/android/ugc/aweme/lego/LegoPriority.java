/*
 * Four priority levels. LegoPriorityTask and LegoExecutors read them to choose thread type, task
 * priority, thread count and executor.
 */
package com.ss.android.ugc.aweme.lego;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LegoPriority {
    P0,
    NORMAL,
    SPARSE,
    IDLE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
