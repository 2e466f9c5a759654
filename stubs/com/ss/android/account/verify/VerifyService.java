// Stand-in for the maker's account (passport) SDK: the captcha step the SDK asks the host to show.
package com.ss.android.account.verify;

import android.content.Context;

public interface VerifyService {
    interface Callback {
        void onVerifySuccess();

        void onVerifyFail();
    }

    void showVerify(int code, String verifyConfig, Callback callback);

    boolean init(Context context);
}
