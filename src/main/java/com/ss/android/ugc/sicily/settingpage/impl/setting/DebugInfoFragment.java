/*
 * Runs the settings page's account status label, its cache-clearing row and a hidden debug-info
 * panel. shouldHide does all of the setup. When a user is logged in it subscribes to the user's
 * auth status to fill the account label, it sends cache-row clicks to
 * SettingViewModel.clearGeckoCache and shows the view model's success or error live data as a
 * toast or error message, and it counts taps on the debug info view. The view model comes lazily
 * from the host fragment's ViewModelProviders store, so the cache listener and both observers
 * share one instance. Nested listeners reach this fragment's members through the static access$
 * bridges.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.common.utility.clipboard.ClipboardUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.stub.ViewFinder;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.VerifyStatus;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DebugInfoFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect redirector;
    /**
     * Number of taps in the current quick series; reset to 0 once a series reaches six.
     */
    public int clickCount;
    /**
     * Wall-clock time in ms of the previous tap in the series, or -1 when no series is in
     * progress.
     */
    public long lastClickTime;
    /**
     * Built on first getValue by ViewModelInitializer; LazyThreadSafetyMode.NONE does no locking,
     * so the first read must not race across threads.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());

    /**
     * Lazy initializer that scopes SettingViewModel to the host fragment rather than to this
     * fragment, so every caller of getSettingViewModel gets the instance held by the host's store;
     * a supported PatchProxy result replaces that lookup.
     */
    @Metadata
    final class ViewModelInitializer extends Lambda<SettingViewModel> implements Function0<SettingViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final SettingViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66605);
            if (proxy.isSupported) {
                return (SettingViewModel) proxy.result;
            }
            return ViewModelProviders.of(DebugInfoFragment.access$getHostFragment$p(DebugInfoFragment.this)).get(SettingViewModel.class);
        }
    }

    public DebugInfoFragment() {
        // The -1 sentinel makes the first tap start a new series instead of being compared with
        // time zero.
        this.lastClickTime = -1;
    }

    /**
     * Static bridge the account-status consumer uses to reach getViewFinder.
     */
    public static final ViewFinder access$getContentView$p(DebugInfoFragment debugInfoFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{debugInfoFragment}, null, redirector, true, 66613);
        return proxy.isSupported ? (ViewFinder) proxy.result : debugInfoFragment.getViewFinder();
    }

    /**
     * Static bridge the success and error observers use to get the host context for toasts and
     * error messages.
     */
    public static final Context access$getAppContext$p(DebugInfoFragment debugInfoFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{debugInfoFragment}, null, redirector, true, 66610);
        return proxy.isSupported ? (Context) proxy.result : debugInfoFragment.getHostContext();
    }

    /**
     * Static bridge ClearGeckoCacheClickListener uses to reach the shared view model.
     */
    public static final SettingViewModel access$getSettingViewModel$p(DebugInfoFragment debugInfoFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{debugInfoFragment}, null, redirector, true, 66612);
        return proxy.isSupported ? (SettingViewModel) proxy.result : debugInfoFragment.getSettingViewModel();
    }

    /**
     * Static bridge ViewModelInitializer uses to get the fragment whose ViewModel store is used.
     */
    public static final Fragment access$getHostFragment$p(DebugInfoFragment debugInfoFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{debugInfoFragment}, null, redirector, true, 66614);
        return proxy.isSupported ? (Fragment) proxy.result : debugInfoFragment.getHostFragment();
    }

    /**
     * Static bridge the debug view's click listener uses to call the private tap handler.
     */
    public static final void access$handleDebugTap(DebugInfoFragment debugInfoFragment) {
        if (PatchProxy.proxy(new Object[]{debugInfoFragment}, null, redirector, true, 66607).isSupported) {
            return;
        }
        debugInfoFragment.handleDebugTap();
    }

    // Six taps, each within 500 ms of the previous one, show the debug info and copy it to the clipboard.
    private final void handleDebugTap() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 66608).isSupported) {
            // If the wall clock moves backwards, the difference is negative, which is still under
            // 500 and so counts as a quick tap.
            long currentTimeMillis = System.currentTimeMillis();
            long lastTime = this.lastClickTime;
            if (lastTime == -1) {
                this.lastClickTime = currentTimeMillis;
                this.clickCount = 1;
            } else if (currentTimeMillis - lastTime < 500) {
                this.clickCount++;
                this.lastClickTime = currentTimeMillis;
            } else {
                this.lastClickTime = currentTimeMillis;
                this.clickCount = 1;
            }
            // The count is reset as soon as it reaches 6, so it never goes past 6 and a seventh
            // tap starts a new series at 1.
            if (this.clickCount == 6) {
                this.lastClickTime = -1;
                this.clickCount = 0;
                // First line of the info: the app name and the outer version name inserted into
                // the setting_version_format string.
                String formattedString = DisplayUtils.getFormattedString(R.string.setting_version_format, DisplayUtils.getString(R.string.setting_app_name), AppInfo2.instance.getOuterVersionName());
                // Each of the following fields goes on its own line: the app's debug info, the
                // device id, the common device id and the current user id.
                String debugInfo = new StringBuilder().append(formattedString).append("\n" + AppInfo2.instance.getDebugInfo()).append("\nDeviceId: " + ApplogDelegate.INSTANCE.getDeviceID()).append("\nCommonDeviceId: " + ApplogDelegate.INSTANCE.getCommonDeviceID()).append("\nUserId: " + AccountProxy2.shared.currentUid()).toString();
                // The debug_info_view must be a TextView, or the cast below throws
                // ClassCastException.
                View view = getViewFinder().findView(R.id.debug_info_view).getView();
                ((TextView) view).setText(debugInfo);
                // The same text that is shown is also copied to the clipboard under the label
                // "Debug info", and a short toast confirms the copy.
                ClipboardUtils.copyText(getHostActivity(), "Debug info", debugInfo);
                Toast toast = Toast.makeText(getHostActivity(), "debug信息已经复制到粘贴板", Toast.LENGTH_SHORT);
                if (toast != null) {
                    toast.show();
                }
            }
        }
    }

    /**
     * Returns the lazily created view model from viewModelLazy unless PatchProxy supplies a
     * result.
     */
    private final SettingViewModel getSettingViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66609);
        return proxy.isSupported ? (SettingViewModel) proxy.result : (SettingViewModel) this.viewModelLazy.getValue();
    }

    /**
     * After the base class handling, this wires up the account label, the cache row, the view
     * model observers and the debug tap counter, in that order.
     */
    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, redirector, false, 66606).isSupported) {
            super.shouldHide(countable);
            // The auth status subscription is made only for a logged-in user; otherwise the
            // account status label is left unchanged.
            if (AccountProxy2.shared.isLogin()) {
                // ErrorIgnoringConsumer is given as the error handler, so a failed status stream
                // leaves the label as it was, and RxJava does not pass the error on as
                // undelivered.
                Disposable disposable = AccountProxy2.shared.getUserAuthStatus().subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        showDisplayName((VerifyStatus) obj);
                    }

                    // Writes the status's display name into account_info_status, which sits inside
                    // the setting_item_account row.
                    public final void showDisplayName(VerifyStatus verifyStatus) {
                        if (!PatchProxy.proxy(new Object[]{verifyStatus}, this, changeQuickRedirect, false, 66599).isSupported) {
                            View view = DebugInfoFragment.access$getContentView$p(DebugInfoFragment.this).findView(R.id.setting_item_account).findView(R.id.account_info_status).getView();
                            ((TextView) view).setText(verifyStatus.getDisplayName());
                        }
                    }
                }, ErrorIgnoringConsumer.INSTANCE);
                // The subscription is handed to the base class through appendDisposable.
                appendDisposable(disposable);
            }
            View view = getViewFinder().findView(R.id.setting_item_cache).getView();
            // Clicks on the cache row go through a debounced listener to
            // ClearGeckoCacheClickListener; the result comes back through the two live data
            // observers registered below.
            ViewClickKt.setDebouncedClickListener$default(view, null, new ClearGeckoCacheClickListener(this), 1, null);
            // Each success value shows the cache-cleared toast, whatever the Boolean holds.
            getSettingViewModel().successLiveData().observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object obj) {
                    onChanged((Boolean) obj);
                }

                public final void onChanged(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 66602).isSupported) {
                        ToastUtils.show(DebugInfoFragment.access$getAppContext$p(DebugInfoFragment.this), R.string.setting_cache_cleared);
                    }
                }
            });
            // Each error from the cache clear is passed, with the host context, to ErrorHandler to
            // be shown.
            getSettingViewModel().errorLiveData().observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object obj) {
                    onChanged((Throwable) obj);
                }

                public final void onChanged(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 66603).isSupported) {
                        ErrorHandler.instance.showError(DebugInfoFragment.access$getAppContext$p(DebugInfoFragment.this), th);
                    }
                }
            });
            // Every tap on the debug info view goes to handleDebugTap, which decides whether six
            // quick taps have happened.
            View debugInfoView = getViewFinder().findView(R.id.debug_info_view).getView();
            ((TextView) debugInfoView).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66604).isSupported) {
                        DebugInfoFragment.access$handleDebugTap(DebugInfoFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Click handler for the cache row that calls clearGeckoCache on the view model shared through
     * the host fragment.
     */
    static final class ClearGeckoCacheClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose shared view model receives the clear request.
         */
        final DebugInfoFragment fragment;

        ClearGeckoCacheClickListener(DebugInfoFragment debugInfoFragment) {
            this.fragment = debugInfoFragment;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66601).isSupported) {
                SettingViewModel settingViewModel = DebugInfoFragment.access$getSettingViewModel$p(this.fragment);
                settingViewModel.clearGeckoCache();
            }
        }
    }
}
