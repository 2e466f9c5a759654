/*
 * Names the states a sent message's status indicator can take, from none and loading through
 * failed, sent and read.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SendStatusState {
    STATE_NONE,
    STATE_LOADING,
    STATE_FAIL,
    STATE_SENT_SUCCESS,
    STATE_PART_READ,
    STATE_ALL_READ,
    STATE_LOADING_REAL;

    public static ChangeQuickRedirect changeQuickRedirect;
}
