/*
 * Enumerates three update states, EMPTY, MODIFIED and SAME, with no behavior of their own.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ImageUpdateState {
    EMPTY,
    MODIFIED,
    SAME;
    public static ChangeQuickRedirect changeQuickRedirect;
}
