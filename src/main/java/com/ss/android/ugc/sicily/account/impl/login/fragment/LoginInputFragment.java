/*
 * Looks up the account field, password field and submit hint of the login form and keeps them in
 * fields once shouldHide has run, after the base implementation. It also declares a lazy
 * AccountLoginViewModel taken from the parent of the host fragment. That way it gets the same
 * instance as any other fragment asking that parent's provider.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginInputFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must come from a single thread.
     * After that first read, the getter's result is cached.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AccountLoginViewModelGetter());
    /**
     * accountInput, passwordInput and submitHint stay null until shouldHide runs.
     */
    public EditText accountInput;
    public EditText passwordInput;
    public View submitHint;

    /**
     * Static bridge that gives the getter class the host fragment. It returns getHostFragment()
     * unless PatchProxy supplies a result.
     */
    public static final Fragment access$addDisposable(LoginInputFragment loginInputFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loginInputFragment}, null, changeQuickRedirect, true, 45854);
        return proxy.isSupported ? (Fragment) proxy.result : loginInputFragment.getHostFragment();
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public final void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 45853).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The casts throw ClassCastException if these ids refer to views that are not EditText.
        this.accountInput = (EditText) getViewFinder().find(R.id.login_account_input).getView();
        this.passwordInput = (EditText) getViewFinder().find(R.id.login_password_input).getView();
        this.submitHint = getViewFinder().find(R.id.login_submit_hint).getView();
    }

    // Resolves the view model shared through the parent fragment.
    public final class AccountLoginViewModelGetter extends Lambda<AccountLoginViewModel> implements Function0<AccountLoginViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final AccountLoginViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45852);
            // requireParentFragment throws IllegalStateException when the host fragment has no
            // parent, so the lazy must not be read before the host is attached under one.
            return proxy.isSupported ? (AccountLoginViewModel) proxy.result : ViewModelProviders.of(LoginInputFragment.access$addDisposable(LoginInputFragment.this).requireParentFragment()).get(AccountLoginViewModel.class);
        }

        AccountLoginViewModelGetter() {
            super(0);
        }
    }
}
