/*
 * Three replace strategies, one stored on each NoticeTask; the enum itself holds no logic.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ReplaceStrategy {
    None,
    ReplaceOwn,
    KickLowPriorityPush;

    public static ChangeQuickRedirect changeQuickRedirect;
}
