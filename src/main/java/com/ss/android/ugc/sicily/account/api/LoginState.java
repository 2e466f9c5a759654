/*
 * Two login states, LOGIN and LOGOUT, the values that IAccount.userStatusChange emits.
 */
package com.ss.android.ugc.sicily.account.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LoginState {
    LOGIN,
    LOGOUT;

    public static ChangeQuickRedirect changeQuickRedirect;

    LoginState() {
    }
}
