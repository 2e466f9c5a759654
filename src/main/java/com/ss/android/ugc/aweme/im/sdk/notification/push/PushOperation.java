/*
 * Names the two push operations, ADD and REMOVE, along with a patch-redirect field.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum PushOperation {
    ADD,
    REMOVE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
