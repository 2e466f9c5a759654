/*
 * Read side of the account API: the two uid strings, the current UserStruct and the login flag,
 * plus saveUser. IAccount extends it.
 */
package com.ss.android.ugc.sicily.account.api;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface AccountQuery {
    String currentSceUid();

    String currentUid();

    UserStruct currentUser();

    boolean isLogin();

    void saveUser(UserStruct userStruct);
}
