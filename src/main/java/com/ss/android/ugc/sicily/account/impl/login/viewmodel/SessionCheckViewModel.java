package com.ss.android.ugc.sicily.account.impl.login.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.s;

import c.a.d.f;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.SessionHolder;
import com.ss.android.ugc.sicily.account.impl.onekeylogin.SessionInfo;
import com.ss.android.ugc.sicily.common.tabswitch.DisposableViewModel;

import kotlin.Metadata;

@Metadata
public final class SessionCheckViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect quickRedirect;
    public s<Boolean> sessionValid = new s<>();

    /**
     * A stored session with a non-empty masked phone is taken as usable without fetching.
     */
    public final void checkSession() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46124).isSupported) {
            return;
        }
        SessionInfo session = SessionHolder.instance.getSession();
        if (session == null || TextUtils.isEmpty(session.maskedPhone)) {
            // sessionValid is true from onSubscribe until the run callback resets it, so it marks
            // the time the fetch is in flight.
            bindDisposable(SessionHolder.instance.fetchSession()
                    .b(c.a.k.a_2.b())
                    .a(c.a.a.b.a_2.a())
                    .a(new f() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void accept(Object o) {
                            onSubscribe((c.a.b.b_2) o);
                        }

                        public final void onSubscribe(c.a.b.b_2 disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 46121).isSupported) {
                                return;
                            }
                            SessionCheckViewModel.this.sessionValid.b(Boolean.valueOf(true));
                        }
                    }).a(new c.a.d.a_2() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46122).isSupported) {
                                return;
                            }
                            SessionCheckViewModel.this.sessionValid.b(Boolean.valueOf(false));
                        }
                    }).b());
        } else {
            // No fetch is needed here, so the flag goes straight to false.
            sessionValid.b(Boolean.valueOf(false));
        }
    }
}
