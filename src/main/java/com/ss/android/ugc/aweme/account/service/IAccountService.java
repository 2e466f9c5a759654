/*
 * The account service contract: listeners register for login and logout results, callers announce
 * account changes, and the user service is obtained.
 */
package com.ss.android.ugc.aweme.account.service;

import com.ss.android.ugc.aweme.profile.model.User;

public interface IAccountService {

    interface LoginListener {
        void onAccountResult(int i, boolean z, int i2, User user);
    }

    void addLoginOrLogoutListener(LoginListener loginListener);

    void notifyLogin(User user);

    void notifyLogout(boolean z);

    void notifySwitchAccount(boolean z, User user);

    void removeLoginOrLogoutListener(LoginListener loginListener);

    IAccountUserService userService();
}
