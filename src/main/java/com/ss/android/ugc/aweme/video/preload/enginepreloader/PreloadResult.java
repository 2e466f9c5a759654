/*
 * Outcome passed to onFinish; the scheduler maps each value to the PreloadState of the same name.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PreloadResult {
    Success,
    Cancel,
    Failed;

    public static ChangeQuickRedirect changeQuickRedirect;
}
