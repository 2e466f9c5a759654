/*
 * Returns full URLs for one-step mobile login, SMS login and sending a verification code, built
 * from fixed paths through the inherited buildUrl each time it is called.
 */
package com.bytedance.sdk.passport;

import com.bytedance.sdk.passport.core.ApiUrls;

public class MobileAuthUrls extends ApiUrls {

    public static  String oneLoginPath() {
        return buildUrl("/passport/auth/one_login/");
    }

    public static  String oneLoginOnlyPath() {
        return buildUrl("/passport/auth/one_login_only/");
    }

    public static String smsLoginPath() {
        return buildUrl("/passport/mobile/sms_login/");
    }

    public static String sendCodePath() {
        return buildUrl("/passport/mobile/send_code/v1/");
    }
}
