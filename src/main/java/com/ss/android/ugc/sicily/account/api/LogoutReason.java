/*
 * Reasons passed to IAccount.logout; NORMAL, the first constant, is what logoutWithDefaults
 * substitutes when bit 1 is set.
 */
package com.ss.android.ugc.sicily.account.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LogoutReason {
    NORMAL,
    MINOR,
    SESSION_LOGOUT,
    CANCEL_ACCOUNT_LOGOUT,
    FRONTIER_LOGOUT;

    public static ChangeQuickRedirect changeQuickRedirect;

    LogoutReason() {
    }
}
