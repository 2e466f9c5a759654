package com.ss.android.ugc.aweme.account;

import com.ss.android.ugc.aweme.account.model.AccountUserInfo;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;

import kotlin.Metadata;

/**
 * The signed-in user as the account service reads it from the user manager it is given.
 */
@Metadata
public interface UserManager2 {
    OpenIdUser getCurUser();

    String getCurUserId();

    boolean isLogin();

    AccountUserInfo getFastLocalUser();
}
