/*
 * Hosts one full-screen notice fragment beneath a transparent status bar. Each lifecycle callback
 * reports to ActivityLifecycleTracker before calling the superclass. onCreate goes through
 * safeCreate to performCreate, and setRequestedOrientation goes through
 * safeSetRequestedOrientation to applyRequestedOrientation, so API 26 translucent or floating
 * windows get the same guard on both paths. onStop goes through dispatchPreDrawAndStop, which
 * stops first and then forces a pre-draw pass. Every method first calls PatchProxy and skips its
 * own body when that call reports isSupported.
 */
package com.ss.android.ugc.sicily.message.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.message.list.NoticeListFragment;
import com.ss.android.ugc.sicily.message.list.UserListFragment;

import kotlin.Metadata;

@Metadata
public final class NoticeFragmentActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns early or returns the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static helper that takes the activity so onStop can delegate to it. The stop runs first. The
     * pre-draw dispatch happens only while EnterTransitionCrashOptimizer has a context, and any
     * Throwable it raises is swallowed so the stop itself cannot fail.
     */
    public static void dispatchPreDrawAndStop(NoticeFragmentActivity noticeFragmentActivity) {
        if (PatchProxy.proxy(new Object[]{noticeFragmentActivity}, null, changeQuickRedirect, true, 53737).isSupported) {
            return;
        }
        noticeFragmentActivity.stopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                noticeFragmentActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * This is the only place super.onStop is reached, and Android requires that call, so onStop
     * must keep going through dispatchPreDrawAndStop.
     */
    public void stopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53727).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 53725).isSupported) {
            return;
        }
        // super.onCreate runs only inside performCreate, reached through safeCreate, never
        // directly from here.
        safeCreate(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53734).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53735).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53730).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53726).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53722).isSupported) {
            return;
        }
        dispatchPreDrawAndStop(this);
    }

    /**
     * Returns UserListFragment when the bundle is null, when notice_type is missing, or when
     * notice_type holds any other value; only "notice_helper" yields NoticeListFragment.
     */
    private final Fragment createFragment(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 53733);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        if (bundle != null) {
            String string = bundle.getString("notice_type");
            // The hash test only filters and equals makes the decision, so if the literal changes,
            // the constant must change with it.
            if (string != null && string.hashCode() == 655069941 && string.equals("notice_helper")) {
                return new NoticeListFragment();
            }
        }
        return new UserListFragment();
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 53723).isSupported) {
            return;
        }
        // Orientation requests pass through the same API 26 translucent-window guard that creation
        // uses.
        safeSetRequestedOrientation(this, i);
    }

    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 53732).isSupported) {
            return;
        }
        // The tracker is notified before super.onCreate, in the same order the other callbacks
        // follow.
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(R.layout.fragment_notice_activity);
        StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
        // Only the top padding is set, to the status bar height, so content starts below the
        // transparent bar. For example, a 72 px bar gives a 72 px top inset and no padding on the
        // other sides.
        findViewById(R.id.layout_container).setPadding(0, StatusBarUtils2.instance.getStatusBarHeight(this), 0, 0);
        Intent intent = getIntent();
        // A null intent or missing extras leads createFragment to UserListFragment, and that
        // fragment then gets null arguments.
        Bundle extras = intent != null ? intent.getExtras() : null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment createFragment = createFragment(extras);
        // The whole extras bundle, notice_type included, is handed to the fragment as its
        // arguments.
        createFragment.setArguments(extras);
        // replace removes any fragment already in layout_container before adding the new one.
        transaction.replace(R.id.layout_container, createFragment).commit();
    }

    // On API 26 the orientation handling is guarded; an IllegalArgumentException finishes the activity.
    public static void safeCreate(NoticeFragmentActivity noticeFragmentActivity, Bundle bundle) {
        // performCreate runs inside the try, so an IllegalArgumentException from anywhere in setup
        // (layout, padding, fragment transaction) also ends in finish. The isFinishing check keeps
        // finish from being called a second time.
        if (PatchProxy.proxy(new Object[]{noticeFragmentActivity, bundle}, null, changeQuickRedirect, true, 53728).isSupported) {
            return;
        }
        try {
            // fixOrientation runs before performCreate, so it takes effect before super.onCreate.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(noticeFragmentActivity)) {
                ActivityOrientationHelper.fixOrientation(noticeFragmentActivity);
            }
            noticeFragmentActivity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (noticeFragmentActivity.isFinishing()) {
                return;
            }
            noticeFragmentActivity.finish();
        }
    }

    /**
     * On API 26 with a translucent or floating window the request is dropped entirely; otherwise
     * it goes to applyRequestedOrientation. An IllegalArgumentException finishes the activity
     * unless it is already finishing.
     */
    public static void safeSetRequestedOrientation(NoticeFragmentActivity noticeFragmentActivity, int i) {
        if (PatchProxy.proxy(new Object[]{noticeFragmentActivity, new Integer(i)}, null, changeQuickRedirect, true, 53736).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(noticeFragmentActivity)) {
                return;
            }
            noticeFragmentActivity.applyRequestedOrientation(i);
        } catch (IllegalArgumentException unused) {
            if (noticeFragmentActivity.isFinishing()) {
                return;
            }
            noticeFragmentActivity.finish();
        }
    }

    /**
     * Reaches the superclass directly; calling setRequestedOrientation here instead would loop
     * back through the guard.
     */
    public void applyRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 53729).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }
}
