package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.app.Activity;

import java.util.Map;

/**
 * The signed-in user, and signing in and out, as the host provides them to pages.
 */
public interface IHostUserDepend {
    String getBoundPhone();

    String getSecUid();

    String getUniqueID();

    String getUserId();

    boolean hasLogin();

    String getAvatarURL();

    String getNickname();

    /**
     * Null when the host has no more to tell about the user.
     */
    UserModelExt getUserModelExt();

    void login(Activity activity, ILoginStatusCallback callback, Map<String, String> extra);

    void login(Activity activity, ILoginStatusCallback callback, Map<String, String> extra, LoginParamsExt ext);

    void logout(Activity activity, ILogoutStatusCallback callback, Map<String, String> extra);

    interface ILoginStatusCallback {
        void onSuccess();

        void onFail();
    }

    interface ILogoutStatusCallback {
        void onSuccess();
    }

    /**
     * More of what a page asks a sign-in with.
     */
    final class LoginParamsExt {
    }

    /**
     * More about the user than the plain getters tell.
     */
    final class UserModelExt {
    }
}
