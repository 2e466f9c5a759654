/*
 * Callback interface accepted by IAccount.login, with one hook for dismissal and one that takes a
 * changed UserStruct.
 */
package com.ss.android.ugc.sicily.account.api;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface AccountListener {
    void onDismiss();

    void onUserChanged(UserStruct userStruct);
}
