package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Told by UserManager when the signed-in user logs in, switches, logs out or has its info updated.
 */
public interface IAccountUserChangeListener {
    void onUserLogin(User user);

    void onUserSwitched(User oldUser, User newUser);

    void onUserLogout(User user);

    void onUserInfoUpdate(User oldUser, User newUser);
}
