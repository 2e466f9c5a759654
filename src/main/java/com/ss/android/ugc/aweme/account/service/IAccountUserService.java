/*
 * Read access to the signed-in user, the session, the contact-permission state and the new-user
 * flag. It also has hooks to pass in long-connection messages and to swap in a UserManager2.
 */
package com.ss.android.ugc.aweme.account.service;

import com.ss.android.ugc.aweme.account.UserManager2;
import com.ss.android.ugc.aweme.profile.model.User;

public interface IAccountUserService {
    String getCurSecUserId();

    User getCurUser();

    String getCurUserId();

    String getSessionKey();

    int getUidContactPermisionedState();

    boolean isLogin();

    boolean isNewUser();

    boolean isUidContactPermisioned();

    void onReceiveLongConnectionMessage(String str);

    void setUserManager(UserManager2 userManager2);
}
