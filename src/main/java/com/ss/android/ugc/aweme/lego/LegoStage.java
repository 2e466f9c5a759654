/*
 * Six launch stages. The stage-based and typed task contracts map each one to a thread type, a
 * task priority and a thread-count provider.
 */
package com.ss.android.ugc.aweme.lego;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LegoStage {
    MAIN,
    BACKGROUND,
    SPARSE,
    BOOT_FINISH,
    APP_BACKGROUND,
    IDLE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
