/*
 * Returns full URLs for the login endpoints by passing fixed paths to the inherited buildUrl on
 * each call; the OAuth profile path is kept as a plain, reassignable path.
 */
package com.bytedance.sdk.passport;

import com.bytedance.sdk.passport.core.ApiUrls;

public class LoginUrls extends ApiUrls {
    public static String oauthProfilePath = "/user/get/oauth_profile/";

    public static  String loginPath() {
        return buildUrl("/passport/auth/login/");
    }

    public static String bindWithMobilePath() {
        return buildUrl("/passport/auth/bind_with_mobile_login/");
    }

    public static String shareLoginPath() {
        return buildUrl("/passport/auth/share_login/");
    }
}
