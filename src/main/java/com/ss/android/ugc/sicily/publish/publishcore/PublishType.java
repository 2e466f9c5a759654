/*
 * Lists the kinds of publish work: compile and save locally, publish, save locally, examine, and
 * data clean.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PublishType {
    SAVE_LOCAL_COMPILE,
    PUBLISH,
    SAVE_LOCAL,
    EXAMINE,
    DATA_CLEAN;
    public static ChangeQuickRedirect changeQuickRedirect;
}
