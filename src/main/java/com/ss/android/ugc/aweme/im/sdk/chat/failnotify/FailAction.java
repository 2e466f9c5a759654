/*
 * Inputs to FailNotifier's state machine: three notification broadcasts plus one internal
 * message-status change.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum FailAction {
    CLICK_CONTENT,
    IGNORE_ALL,
    RESEND,
    MESSAGE_STATE_CHANGE;

    public static ChangeQuickRedirect changeQuickRedirect;

    FailAction() {
    }
}
