/*
 * Finds the title, subtitle and divider views of the login screen and makes the title text bold.
 * It does this in shouldHide, after the base implementation, in the order title, subtitle,
 * divider. It also declares two lazy view models, an AccountLoginViewModel and a
 * LoginInfoViewModel. Both are taken from the parent of the host fragment, so they are the same
 * instances any fragment gets by asking that parent's provider for those classes.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.AccountLoginViewModel;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginTitleFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lazies use NONE mode, so each must first be read on one thread. After that first read,
     * each getter's result is cached.
     */
    public final Lazy loginViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AccountLoginViewModelGetter());
    public final Lazy smsViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginInfoViewModelGetter());
    /**
     * subtitleView, titleView and dividerView are null until shouldHide runs.
     */
    public TextView subtitleView;
    public TextView titleView;
    public View dividerView;

    private final void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45860).isSupported) {
            return;
        }
        this.titleView = (TextView) getViewFinder().find(R.id.login_title).getView();
        // setFakeBoldText thickens the glyphs drawn by this TextView's paint instead of switching
        // to a bold typeface.
        this.titleView.getPaint().setFakeBoldText(true);
    }

    private final void initSubtitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45862).isSupported) {
            return;
        }
        this.subtitleView = (TextView) getViewFinder().find(R.id.login_subtitle).getView();
    }

    private final void initDivider() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45861).isSupported) {
            return;
        }
        this.dividerView = getViewFinder().find(R.id.login_title_divider).getView();
    }

    /**
     * Static bridge that gives both getter classes the host fragment, unless PatchProxy supplies a
     * result.
     */
    public static final Fragment access$getHelper(LoginTitleFragment loginTitleFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loginTitleFragment}, null, changeQuickRedirect, true, 45859);
        return proxy.isSupported ? (Fragment) proxy.result : loginTitleFragment.getHostFragment();
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public final void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 45858).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The three lookups do not depend on one another, and only initTitle changes the view it
        // finds.
        initTitle();
        initSubtitle();
        initDivider();
    }

    public final class AccountLoginViewModelGetter extends Lambda<AccountLoginViewModel> implements Function0<AccountLoginViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final AccountLoginViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45856);
            // Scoping the view model to the parent of the host fragment lets it outlive this
            // fragment. requireParentFragment throws IllegalStateException when the host has no
            // parent.
            return proxy.isSupported ? (AccountLoginViewModel) proxy.result : ViewModelProviders.of(LoginTitleFragment.access$getHelper(LoginTitleFragment.this).requireParentFragment()).get(AccountLoginViewModel.class);
        }

        AccountLoginViewModelGetter() {
            super(0);
        }
    }

    public final class LoginInfoViewModelGetter extends Lambda<LoginInfoViewModel> implements Function0<LoginInfoViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final LoginInfoViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45857);
            // Uses the same scoping as AccountLoginViewModelGetter, giving one LoginInfoViewModel
            // per parent fragment.
            return proxy.isSupported ? (LoginInfoViewModel) proxy.result : ViewModelProviders.of(LoginTitleFragment.access$getHelper(LoginTitleFragment.this).requireParentFragment()).get(LoginInfoViewModel.class);
        }

        LoginInfoViewModelGetter() {
            super(0);
        }
    }
}
