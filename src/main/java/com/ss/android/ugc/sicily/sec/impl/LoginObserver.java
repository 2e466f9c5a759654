/*
 * Rx consumer for account status changes. A LOGIN state is the only one acted on: it hands the
 * current token from AccountProxy2 to encryptor.d and reports a "login" event, and any other state
 * is ignored.
 */
package com.ss.android.ugc.sicily.sec.impl;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mobsec.metasec.ml.b_2;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;

import kotlin.Metadata;

@Metadata
public final class LoginObserver<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final b_2 encryptor;
    public final EventReporter reporter;

    @Override
    public void accept(Object obj) {
        onAccountEvent((LoginState) obj);
    }

    public LoginObserver(b_2 metaSecEncryptor, EventReporter eventReporter) {
        this.encryptor = metaSecEncryptor;
        this.reporter = eventReporter;
    }

    public final void onAccountEvent(LoginState loginState) {
        if (PatchProxy.proxy(new Object[]{loginState}, this, changeQuickRedirect, false, 66301).isSupported) {
            return;
        }
        // Comparing references is enough for an enum constant, and a null state simply fails the
        // test.
        if (loginState == LoginState.LOGIN) {
            this.encryptor.d(AccountProxy2.shared.getTTToken());
            this.reporter.report("login");
        }
    }
}
