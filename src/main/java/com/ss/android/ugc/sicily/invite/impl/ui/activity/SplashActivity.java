/*
 * Start-up screen that either starts InviteViewModel or shows InviteFragment, depending on the
 * invite binding result. When InviteManager already reports an invite, start is posted to the
 * container view; otherwise the activity subscribes to InviteManager's result subject, calling
 * markShown and start on true and showing InviteFragment on false or on an error. The view model
 * is built lazily on first read. Lifecycle overrides report each event to
 * ActivityLifecycleTracker, and onCreate, onStop and setRequestedOrientation pass through static
 * helpers that treat API 26 translucent or floating windows specially and finish the activity on
 * IllegalArgumentException.
 */
package com.ss.android.ugc.sicily.invite.impl.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.invite.impl.manager.InviteManager;
import com.ss.android.ugc.sicily.invite.impl.viewmodel.InviteViewModel;
import com.ss.android.ugc.sicily.invite.impl.ui.fragment.InviteFragment;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
public final class SplashActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read of this delegate must not
     * race another thread.
     */
    public final Lazy viewModel$delegate;

    public SplashActivity() {
        @Metadata
        final class ViewModelLazyInitializer extends Lambda<InviteViewModel> implements Function0<InviteViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final InviteViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52843);
                if (proxy.isSupported) {
                    return (InviteViewModel) proxy.result;
                }
                // Lazy runs this at most once; the model is scoped to this activity through
                // ViewModelProviders.
                return ViewModelProviders.of(SplashActivity.this).get(InviteViewModel.class);
            }

            public ViewModelLazyInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer());
    }

    private final InviteViewModel getViewModel() {
        // When PatchProxy does not take the call, the lazy delegate builds the model on first read
        // and returns the cached one afterwards.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52850);
        return proxy.isSupported ? (InviteViewModel) proxy.result : (InviteViewModel) this.viewModel$delegate.getValue();
    }

    private final void showInviteFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52852).isSupported) {
            return;
        }
        // replace swaps whatever is in R.id.container for a fresh InviteFragment, so a repeated
        // false result does not stack fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new InviteFragment()).commit();
    }

    public void onCreateInternal(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 52849).isSupported) {
            return;
        }
        // The status bar is made transparent before super.onCreate, which receives null rather
        // than the saved bundle, so the superclass restores no saved fragment state.
        StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
        super.onCreate(null);
        setContentView(R.layout.activity_splash);
        // Already invited: the privacy check and the subscription are skipped, and start runs from
        // a runnable posted to the container view instead of inside onCreate.
        if (InviteManager.instance.isInvited()) {
            findViewById(R.id.container).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52840).isSupported) {
                        return;
                    }
                    SplashActivity.viewModelOf(SplashActivity.this).start(SplashActivity.this);
                }
            });
            return;
        }
        if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
            PrivacyPolicyAgreementProxy.instance.init();
        }
        // Being a BehaviorSubject, it replays its latest value on subscribe, so a result pushed
        // earlier, for example by CombineLauncherResponseConfig.onSuccess, reaches the consumer at
        // once.
        io.reactivex.subjects.BehaviorSubject<Boolean> resultSubject = InviteManager.instance.resultSubject();
        Consumer consumer = new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleResult(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 52841).isSupported) {
                    return;
                }
                // True marks the page as shown and starts the view model; false leaves the user on
                // InviteFragment.
                if (bool) {
                    InviteManager.instance.markShown();
                    SplashActivity.viewModelOf(SplashActivity.this).start(SplashActivity.this);
                    return;
                }
                SplashActivity.showInviteFragmentSafely(SplashActivity.this);
            }

            @Override
            public void accept(Object result) {
                handleResult((Boolean) result);
            }
        };
        // The error consumer also falls back to InviteFragment, so a failed stream still ends on
        // the invite screen; the subscription is handed to addDisposable.
        addDisposable(resultSubject.subscribe(consumer, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 52842).isSupported) {
                    return;
                }
                SplashActivity.showInviteFragmentSafely(SplashActivity.this);
            }

            @Override
            public void accept(Object error) {
                handleError((Throwable) error);
            }
        }));
    }

    /**
     * Called from the posted runnable and the result consumer to reach the private getViewModel,
     * after PatchProxy gets first refusal.
     */
    public static final InviteViewModel viewModelOf(SplashActivity splashActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{splashActivity}, null, changeQuickRedirect, true, 52853);
        return proxy.isSupported ? (InviteViewModel) proxy.result : splashActivity.getViewModel();
    }

    public static final void showInviteFragmentSafely(SplashActivity splashActivity) {
        if (PatchProxy.proxy(new Object[]{splashActivity}, null, changeQuickRedirect, true, 52855).isSupported) {
            return;
        }
        splashActivity.showInviteFragment();
    }

    /**
     * On API 26 with a translucent or floating window the orientation is adjusted through
     * ActivityOrientationHelper before onCreateInternal; an IllegalArgumentException from creation
     * finishes the activity, unless it is already finishing, instead of propagating.
     */
    public static void onCreateSafely(SplashActivity splashActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{splashActivity, bundle}, null, changeQuickRedirect, true, 52854).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(splashActivity)) {
                ActivityOrientationHelper.fixOrientation(splashActivity);
            }
            splashActivity.onCreateInternal(bundle);
        } catch (IllegalArgumentException e) {
            if (!splashActivity.isFinishing()) {
                splashActivity.finish();
            }
        }
    }

    /**
     * Runs the real onStop first, then, only when EnterTransitionCrashOptimizer has a context,
     * forces a pre-draw dispatch on the decor view and swallows any throwable from it.
     */
    public static void stopSafely(SplashActivity splashActivity) {
        if (PatchProxy.proxy(new Object[]{splashActivity}, null, changeQuickRedirect, true, 52858).isSupported) {
            return;
        }
        splashActivity.stopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                splashActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * On API 26 with a translucent or floating window the request is dropped entirely; otherwise
     * it reaches Activity.setRequestedOrientation, and an IllegalArgumentException finishes the
     * activity.
     */
    public static void setOrientationSafely(SplashActivity splashActivity, int i) {
        if (PatchProxy.proxy(new Object[]{splashActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 52851).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(splashActivity)) {
                return;
            }
            splashActivity.setOrientationInternal(i);
        } catch (IllegalArgumentException e) {
            if (!splashActivity.isFinishing()) {
                splashActivity.finish();
            }
        }
    }

    /**
     * The only path to super.onStop, reached through onStop and stopSafely.
     */
    public void stopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52847).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // ActivityLifecycleTracker is told before the patch check, so it sees the event even when a
        // patch takes over the method.
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 52848).isSupported) {
            return;
        }
        onCreateSafely(this, bundle);
    }

    /**
     * Unlike onCreate and onStop, these callbacks have no PatchProxy check and go straight to the
     * superclass after notifying the tracker.
     */
    @Override
    public void onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // ActivityLifecycleTracker is told before the patch check, so it sees the stop even when a
        // patch takes over.
        ActivityLifecycleTracker.onActivityStopped(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52845).isSupported) {
            return;
        }
        stopSafely(this);
    }

    public void setOrientationInternal(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 52857).isSupported) {
            return;
        }
        // super goes to the inherited implementation, skipping this class's override, which would
        // otherwise loop back through setOrientationSafely.
        super.setRequestedOrientation(i);
    }

    @Override // android.app.Activity
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 52844).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }
}
