/*
 * Hosts a FavoriteFragment built from the launching intent's extras; Companion.start launches it
 * with a user id. Lifecycle callbacks report to ActivityLifecycleTracker before the superclass
 * runs. onCreate, onStop and setRequestedOrientation go through static helpers that add guards. On
 * API 26, a translucent or floating activity has its orientation adjusted at creation and its
 * orientation requests skipped. An IllegalArgumentException during creation or an orientation
 * change finishes the activity. Stopping also forces a pre-draw pass.
 */
package com.ss.android.ugc.core.profile.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MyFavoriteActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    private final Fragment createFavoriteFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42971);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        FavoriteFragment.Factory factory = FavoriteFragment.factory;
        Intent intent = getIntent();
        // Intent extras become the fragment's arguments, so the user_id put by Companion.start
        // reaches FavoriteFragment.onCreateView.
        return factory.newInstance(intent != null ? intent.getExtras() : null);
    }

    /**
     * Runs the real stop first, then forces a pre-draw pass on the decor view only when
     * EnterTransitionCrashOptimizer has a context.
     */
    public static void dispatchPreDraw(MyFavoriteActivity myFavoriteActivity) {
        if (PatchProxy.proxy(new Object[]{myFavoriteActivity}, null, changeQuickRedirect, true, 42968).isSupported) {
            return;
        }
        myFavoriteActivity.doStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                myFavoriteActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
                // Failures while flushing pre-draw listeners are ignored.
            }
        }
    }

    public static void setOrientationSafe(MyFavoriteActivity myFavoriteActivity, int i) {
        if (PatchProxy.proxy(new Object[]{myFavoriteActivity, new Integer(i)}, null, changeQuickRedirect, true, 42970).isSupported) {
            return;
        }
        try {
            // On API 26 a requested orientation is dropped for a translucent or floating activity;
            // otherwise it goes to the superclass.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(myFavoriteActivity)) {
                return;
            }
            myFavoriteActivity.doSetRequestedOrientation(i);
        } catch (IllegalArgumentException unused) {
            if (!myFavoriteActivity.isFinishing()) {
                myFavoriteActivity.finish();
            }
        }
    }

    public static void createSafe(MyFavoriteActivity myFavoriteActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{myFavoriteActivity, bundle}, null, changeQuickRedirect, true, 42967).isSupported) {
            return;
        }
        try {
            // On API 26, ActivityOrientationHelper adjusts the orientation of a translucent or
            // floating activity before creation.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(myFavoriteActivity)) {
                ActivityOrientationHelper.fixOrientation(myFavoriteActivity);
            }
            myFavoriteActivity.doCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!myFavoriteActivity.isFinishing()) {
                myFavoriteActivity.finish();
            }
        }
    }

    public void doCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42976).isSupported) {
            return;
        }
        // Reports creation, runs the real onCreate, then installs the fragment; commitNow attaches
        // it synchronously, so it is in place when this method returns.
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_favorite);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFavoriteFragment()).commitNow();
    }

    public void doSetRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42965).isSupported) {
            return;
        }
        // Calls the superclass directly, because this class's setRequestedOrientation override
        // would route back into setOrientationSafe.
        super.setRequestedOrientation(i);
    }

    public void doStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42969).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        // The onStop override never calls super.onStop, so the framework stop happens only here,
        // reached through dispatchPreDraw.
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42964).isSupported) {
            return;
        }
        // super.onCreate is not called here; doCreate calls it inside the guarded helper.
        createSafe(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42974).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42975).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42972).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42966).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42961).isSupported) {
            return;
        }
        dispatchPreDraw(this);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42962).isSupported) {
            return;
        }
        setOrientationSafe(this, i);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * user_id is set first and the bundle's extras are added after it, so a user_id key in the
         * bundle overwrites it.
         */
        public final void start(Context context, String userId, Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{context, userId, bundle}, this, changeQuickRedirect, false, 42960).isSupported) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, MyFavoriteActivity.class);
            intent.putExtra("user_id", userId);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }
}
