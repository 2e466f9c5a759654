/*
 * Submits a mobile login as soon as the verification code field holds four characters. shouldHide
 * finds the views and attaches codeWatcher, and onDetach detaches it, so shouldHide has to run
 * before onDetach. On each qualifying edit, the watcher reads the phone held by the
 * VerifyCodeViewModel and the field's text, and passes both to loginWithMobile on the
 * AccountLoginViewModel. Both view models are created lazily on first use. The VerifyCodeViewModel
 * is scoped to the host fragment, and the AccountLoginViewModel to that host's parent fragment.
 * Each method first calls PatchProxy.proxy and, when the result isSupported, returns that result
 * instead of running its own body.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.VerifyCodeViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CodeVerifyFragment extends SicilyBaseFragment {
    /**
     * Handed to every PatchProxy.proxy call in this class, each of which also passes its own fixed
     * method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in a field so removeCodeWatcher removes the very instance that addCodeWatcher added; a
     * fresh watcher there would not match it.
     */
    public final SimpleTextWatcher codeWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void afterTextChanged(Editable editable) {
            if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 45911).isSupported) {
                super.afterTextChanged(editable);
                // Fires on every change that leaves exactly four characters, for example typing
                // the fourth digit or deleting from five back to four. It never fires at lengths 0
                // to 3 or 5 and above, and a null Editable is skipped.
                if (editable != null && editable.length() == 4) {
                    // The phone comes from the VerifyCodeViewModel and the code is re-read from
                    // codeEditText, the only field this watcher is attached to, so it matches the
                    // editable's text.
                    getParentLoginViewModelOf(CodeVerifyFragment.this).loginWithMobile(getLoginViewModelOf(CodeVerifyFragment.this).phone,getCodeEditTextOf(CodeVerifyFragment.this).getText().toString());
                }
            }
        }
    };
    /**
     * Holds a VerifyCodeViewModel that LoginViewModelInitializer builds on the first getValue.
     */
    public final Lazy loginViewModel;
    /**
     * Holds the AccountLoginViewModel of the host's parent fragment, built on the first getValue.
     */
    public final Lazy parentViewModel;
    public TextView sendCodeView;
    public EditText codeEditText;

    @Override
    public void shouldHide(Countable param) {
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 45914).isSupported) {
            super.shouldHide(param);
            // The views must be looked up before addCodeWatcher, because that method dereferences
            // codeEditText.
            codeEditText = (EditText) getViewFinder().find(R.id.codeEditText).getView();
            sendCodeView = (TextView) this.getViewFinder().find(R.id.sendCodeTextView).getView();
            addCodeWatcher();
        }
    }

    private final void addCodeWatcher() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45918).isSupported) {
            codeEditText.addTextChangedListener(codeWatcher);
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45917).isSupported) {
            // The watcher is removed before the base detach. This relies on codeEditText having
            // been set by shouldHide.
            removeCodeWatcher();
            super.onDetach();
        }
    }

    private final void removeCodeWatcher() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45916).isSupported) {
            codeEditText.removeTextChangedListener(codeWatcher);
        }
    }

    public CodeVerifyFragment() {
        @Metadata
        final class ParentLoginViewModelInitializer extends Lambda<AccountLoginViewModel> implements Function0<AccountLoginViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ParentLoginViewModelInitializer() {
                super(0);
            }

            public final AccountLoginViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45912);
                // requireParentFragment throws IllegalStateException when the host fragment has no
                // parent. The ViewModel lives in the parent's store, so fragments under the same
                // parent get one shared instance.
                return result.isSupported ? (AccountLoginViewModel) result.result : ViewModelProviders.of(getHostFragmentOf(CodeVerifyFragment.this).requireParentFragment()).get(AccountLoginViewModel.class);
            }
        }

        // With LazyThreadSafetyMode.NONE there is no locking, so the first access must happen on a
        // single thread. The initializer runs only on the first getValue, not during construction.
        this.parentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,new ParentLoginViewModelInitializer());
        @Metadata
        final class LoginViewModelInitializer extends Lambda<VerifyCodeViewModel> implements Function0<VerifyCodeViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public LoginViewModelInitializer() {
                super(0);
            }

            public final VerifyCodeViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45913);
                // Scoped to the host fragment's store. PhoneLoginFragment asks its own host's
                // store for the same class, so two fragments under one host share this instance.
                return result.isSupported ? (VerifyCodeViewModel) result.result : ViewModelProviders.of(getHostFragmentOf(CodeVerifyFragment.this)).get(VerifyCodeViewModel.class);
            }
        }

        this.loginViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginViewModelInitializer());
    }

    private final AccountLoginViewModel getParentViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45922);
        // The Lazy is only resolved here, which creates the ViewModel on the first call.
        return (AccountLoginViewModel) (result.isSupported ? result.result : this.parentViewModel.getValue());
    }

    /**
     * Static accessors like this let the anonymous and local classes reach private members. Each
     * returns PatchProxy's result when supported, otherwise the member itself.
     */
    public static final AccountLoginViewModel getParentLoginViewModelOf(CodeVerifyFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45919);
        return result.isSupported ? (AccountLoginViewModel) result.result : $this.getParentViewModel();
    }

    private final VerifyCodeViewModel getLoginViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45915);
        return (VerifyCodeViewModel) (result.isSupported ? result.result : this.loginViewModel.getValue());
    }

    public static final VerifyCodeViewModel getLoginViewModelOf(CodeVerifyFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45920);
        return result.isSupported ? (VerifyCodeViewModel) result.result : $this.getLoginViewModel();
    }

    public static final EditText getCodeEditTextOf(CodeVerifyFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45923);
        return result.isSupported ? (EditText) result.result : $this.codeEditText;
    }

    public static final Fragment getHostFragmentOf(CodeVerifyFragment $this) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 45921);
        return result.isSupported ? (Fragment) result.result : $this.getHostFragment();
    }
}
