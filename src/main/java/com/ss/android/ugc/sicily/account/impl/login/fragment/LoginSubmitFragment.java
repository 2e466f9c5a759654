/*
 * Turns a debounced click on the login_submit view into a true value on the submitClicked LiveData
 * of a LoginInfoViewModel. The view model is taken lazily from the parent of the host fragment.
 * The click therefore reaches whatever observes that shared instance, and nothing in this class
 * handles it further. The listener is attached in shouldHide after the base implementation runs.
 * The view model is first resolved on the first click, since only onClick reads it.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.viewmodel.LoginInfoViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginSubmitFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * NONE mode uses no locking. The first read happens in onClick on the main thread, and later
     * clicks reuse the cached instance.
     */
    public final Lazy submitViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginInfoViewModelGetter());

    /**
     * Static bridge that lets the anonymous listener reach the private getViewModel3.
     */
    public static final LoginInfoViewModel access$getViewModelFrom(LoginSubmitFragment loginSubmitFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loginSubmitFragment}, null, changeQuickRedirect, true, 45869);
        return proxy.isSupported ? (LoginInfoViewModel) proxy.result : loginSubmitFragment.getViewModel3();
    }

    /**
     * Static bridge that gives the getter class the host fragment, unless PatchProxy supplies a
     * result.
     */
    public static final Fragment access$getHostFragment(LoginSubmitFragment loginSubmitFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loginSubmitFragment}, null, changeQuickRedirect, true, 45868);
        return proxy.isSupported ? (Fragment) proxy.result : loginSubmitFragment.getHostFragment();
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public final void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 45867).isSupported) {
            return;
        }
        super.shouldHide(countable);
        ViewClickKt.setDebouncedClickListener$default(getViewFinder().find(R.id.login_submit).getView(), null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45866).isSupported) {
                    return;
                }
                // Every click writes true again. LiveData notifies active observers on each
                // setValue even when the value is unchanged, so each click that passes the
                // debounce reaches them.
                LoginSubmitFragment.access$getViewModelFrom(LoginSubmitFragment.this).submitClicked.setValue(Boolean.valueOf(true));
            }
        }, 1, null);
    }

    private final LoginInfoViewModel getViewModel3() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45870);
        return proxy.isSupported ? (LoginInfoViewModel) proxy.result : (LoginInfoViewModel) this.submitViewModel$delegate.getValue();
    }

    public final class LoginInfoViewModelGetter extends Lambda<LoginInfoViewModel> implements Function0<LoginInfoViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final LoginInfoViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45865);
            // Asks the parent of the host fragment rather than this fragment, so the instance is
            // shared with others under that parent. requireParentFragment throws
            // IllegalStateException if the host has no parent at the time of the first click.
            return proxy.isSupported ? (LoginInfoViewModel) proxy.result : ViewModelProviders.of(LoginSubmitFragment.access$getHostFragment(LoginSubmitFragment.this).requireParentFragment()).get(LoginInfoViewModel.class);
        }

        LoginInfoViewModelGetter() {
            super(0);
        }
    }
}
