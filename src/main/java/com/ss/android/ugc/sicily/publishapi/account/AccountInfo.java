/*
 * Declares read access to login state, display name and the UserStruct.
 */
package com.ss.android.ugc.sicily.publishapi.account;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

// 帐号相关信息接口
@Metadata
public interface AccountInfo {

    boolean isLoggedIn();

    String getName();

    UserStruct getUser();
}
