/*
 * Hosts the IM session list screen. On create it sets the layout, makes sure the IM core is
 * initialised, wires the title bar so that left closes the screen and right opens the contact
 * chooser, and adds the session list fragment supplied by IIMService. Each lifecycle callback
 * reports to ActivityLifecycleTracker before calling super. onCreate and setRequestedOrientation
 * go through static *Safe helpers that skip orientation requests on API 26 for translucent or
 * floating windows, and finish the activity instead of failing on IllegalArgumentException. onStop
 * goes through dispatchPreDraw, which runs the real stop and then forces a pre-draw pass.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class SessionListActivity extends BaseActivity {
    /**
     * Each method passes this field to PatchProxy.proxy along with its own integer, and returns
     * without running its body when the result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in initTitleBar, so it stays null until performCreate has run.
     */
    public ImTextTitleBar titleBar;

    /**
     * Opens the contact chooser with null for both extra arguments, and does nothing if the
     * IIMService lookup returns null.
     */
    private void enterChooseContact() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22243).isSupported) {
            return;
        }
        IIMService iIMService = ImServiceLocator.getService(IIMService.class);
        if (iIMService != null) {
            iIMService.enterChooseContact(this, null, null);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22246).isSupported) {
            return;
        }
        // The tracker is told first, then super runs, and last the ImmersionBar set up in
        // setStatusBarColor is torn down.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22229).isSupported) {
            return;
        }
        // This must run after setContentView, because otherwise findViewById returns null and the
        // next call throws; the cast assumes im_title_bar is an ImTextTitleBar.
        this.titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        this.titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Title, right icon and left icon clicks do nothing; only onLeftClick and onRightClick
            // act.
            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightIconClick() {
            }

            @Override
            public void onLeftIconClick() {
            }

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22227).isSupported) {
                    return;
                }
                SessionListActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22228).isSupported) {
                    return;
                }
                // The anonymous listener reaches the private enterChooseContact through the static
                // startChooseContact.
                SessionListActivity.startChooseContact(SessionListActivity.this);
            }
        });
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22242).isSupported) {
            return;
        }
        // fitsSystemWindows(true) keeps the content below the coloured status bar; onDestroy
        // releases this bar.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    /**
     * A static bridge that lets the title bar listener call the private enterChooseContact.
     */
    public static void startChooseContact(SessionListActivity sessionListActivity) {
        if (PatchProxy.proxy(new Object[]{sessionListActivity}, null, changeQuickRedirect, true, 22236).isSupported) {
            return;
        }
        sessionListActivity.enterChooseContact();
    }

    private void initFragment(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22234).isSupported) {
            return;
        }
        IIMService iIMService = ImServiceLocator.getService(IIMService.class);
        // The bundle is null only on a fresh start. On recreation the fragment manager restores
        // the fragment it already holds, so adding another one would stack a duplicate list.
        // Nothing is added while the service is unavailable.
        if (iIMService != null && bundle == null) {
            // The enter event is tracked only when the activity was launched with extras.
            if (getIntent().getExtras() != null) {
                getIntent().getExtras().getString("enter_from");
                ImEventTracker.trackEnterSessionList();
            }
            Fragment fragment = iIMService.getSessionListFragment().createFragment();
            // The launch extras, which may be null, become the fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            // The tag lets the fragment be found later with findFragmentByTag, and the container
            // id must exist in im_activity_sesssion_list.
            getSupportFragmentManager().beginTransaction().add(R.id.root_layout_sesssion_list, fragment, "SessionListActivity").commit();
        }
    }

    /**
     * Runs the real stop first. Then, only when EnterTransitionCrashOptimizer has a context, it
     * forces a pre-draw dispatch on the decor view; any Throwable from that dispatch is swallowed
     * so the stop itself cannot fail.
     */
    public static void dispatchPreDraw(SessionListActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22241).isSupported) {
            activity.performStop();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * The order matters: super.onCreate, then the layout, then IM core init, then the title bar
     * (which needs the inflated view), then the fragment (which needs the container and the IM
     * service).
     */
    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22240).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(R.layout.im_activity_sesssion_list);
        ImSdkCore.ensureInit();
        initTitleBar();
        initFragment(bundle);
    }

    /**
     * On API 26 a translucent or floating activity skips the request entirely; every other case
     * applies it. An IllegalArgumentException finishes the activity rather than propagating.
     */
    public static void setOrientationSafe(SessionListActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 22238).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                activity.applyRequestedOrientation(i);
            }
        } catch (IllegalArgumentException unused) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void createSafe(SessionListActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect, true, 22245).isSupported) {
            return;
        }
        try {
            // On API 26 a translucent or floating window gets fixOrientation before any creation
            // work runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            // An IllegalArgumentException thrown anywhere inside performCreate, including
            // inflation and fragment setup, is caught below.
            activity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    /**
     * This is the actual stop work; it runs only through dispatchPreDraw.
     */
    public void performStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22237).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    /**
     * Calls super directly, bypassing this class's setRequestedOrientation override, which would
     * loop back into setOrientationSafe.
     */
    public void applyRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22239).isSupported) {
            super.setRequestedOrientation(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22233).isSupported) {
            // All creation work happens in performCreate, reached through the createSafe guard.
            createSafe(this, bundle);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22247).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22244).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22235).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22230).isSupported) {
            // super.onStop is not called here; performStop calls it from inside dispatchPreDraw.
            dispatchPreDraw(this);
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22231).isSupported) {
            // Every orientation request passes through the API 26 guard before reaching
            // applyRequestedOrientation.
            setOrientationSafe(this, i);
        }
    }
}
