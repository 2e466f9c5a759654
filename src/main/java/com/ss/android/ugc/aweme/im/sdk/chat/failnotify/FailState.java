/*
 * Steps of FailNotifier's notification flow, from nothing shown through resending to an outcome.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum FailState {
    NONE,
    INIT,
    SENDING,
    ALL_SUCCESS,
    PART_FAIL;

    public static ChangeQuickRedirect changeQuickRedirect;

    FailState() {
    }
}
