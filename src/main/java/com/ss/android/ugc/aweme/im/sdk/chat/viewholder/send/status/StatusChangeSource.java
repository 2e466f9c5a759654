/*
 * Tells whether a status change came from binding a message or from a read-state change.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum StatusChangeSource {
    FROM_BIND,
    FROM_READ_STATE_CHANGE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
