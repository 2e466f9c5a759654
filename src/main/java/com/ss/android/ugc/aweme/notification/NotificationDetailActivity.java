/*
 * Hosts the notification list screen in one fragment and offers static helpers that build and
 * start its intent. Type 21 is routed to "//notification_urge", and any other type targets this
 * activity with the type stored as "from_where". onCreate goes through safeOnCreate to setupPage,
 * which closes the screen unless the IM proxy is initialized and "from_where" is accepted, and
 * otherwise attaches or reuses the tagged list fragment. Each lifecycle callback reports to
 * ActivityLifecycleTracker before the base class runs.
 */
package com.ss.android.ugc.aweme.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.ImSaasCompatibleProxy;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.notice.api.abtest.NewFansStyleFlags;
import com.ss.android.ugc.aweme.notification.fragment.NotificationListFragment;
import com.ss.android.ugc.aweme.push.IPushParamsManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

public class NotificationDetailActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call below. When a call reports isSupported, the method
     * returns the proxy's result or returns at once, skipping its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final String TAG = NotificationDetailActivity.class.getSimpleName();
    /**
     * Set in setupPage to the fragment restored under "fragment_notice" or to a new list fragment.
     * It stays null when setupPage finishes early.
     */
    public Fragment contentFragment;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34103).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        // Releases the ImmersionBar configured in setStatusBarColor, after the base destroy has
        // run.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34098).isSupported) {
            return;
        }
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.status_bar_bg).init();
    }

    @Override
    public boolean useNewActivityInOutAnimation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34094);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Without an initialized IM proxy the base class decides. The same check in setupPage
        // closes the screen.
        if (ImSaasCompatibleProxy.INSTANCE.getProxy() == null || !ImSaasCompatibleProxy.INSTANCE.getProxy().hasInit()) {
            return super.useNewActivityInOutAnimation();
        }
        return NoticeImServiceFacade.getImService().useNewActivityInOutAnimation();
    }

    @Override
    public boolean useNewActivitySlideStyle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34096);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (ImSaasCompatibleProxy.INSTANCE.getProxy() == null || !ImSaasCompatibleProxy.INSTANCE.getProxy().hasInit()) {
            return super.useNewActivitySlideStyle();
        }
        return NoticeImServiceFacade.getImService().useNewActivitySlideStyle();
    }

    /**
     * Sets "from_where" to 0 for a deep link whose host plus path reads "user/imfans". For
     * example, host "user" and path "/imfans" join to that string. Intents without data keep their
     * extra.
     */
    private void handleFansIntent() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34102).isSupported && getIntent() != null && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            if (TextUtils.equals("user/imfans", data.getHost() + data.getPath())) {
                getIntent().putExtra("from_where", 0);
            }
        }
    }

    public static Class classForType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, quickRedirect, true, 34107);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        // The style check's result is not used; every type opens this activity.
        if (i == 0) {
            NewFansStyleFlags.isEnabled();
        }
        return NotificationDetailActivity.class;
    }

    /**
     * Does the real stop work for onStop: it reports to the tracker, then runs the base onStop.
     */
    public void notifyStopped() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34101).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    /**
     * Reached from onStop. It stops the activity first and then, only when
     * EnterTransitionCrashOptimizer has a context, forces a pre-draw pass on the decor view's tree
     * observer. Any Throwable from that pass is swallowed, so onStop still returns normally.
     */
    public static void dispatchPreDraw(NotificationDetailActivity notificationDetailActivity) {
        if (!PatchProxy.proxy(new Object[]{notificationDetailActivity}, null, quickRedirect, true, 34109).isSupported) {
            notificationDetailActivity.notifyStopped();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    notificationDetailActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * Creation body run by safeOnCreate. The order is: tracker and super.onCreate, the IM check,
     * the layout, intent handling, validation, and the fragment last.
     */
    public void setupPage(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 34095).isSupported) {
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
            // Finishing here happens after super.onCreate, so the base activity is already created
            // when the screen closes.
            if (ImSaasCompatibleProxy.INSTANCE.getProxy() == null || !ImSaasCompatibleProxy.INSTANCE.getProxy().hasInit()) {
                finish();
                return;
            }
            // Window features must be requested before setContentView below.
            supportRequestWindowFeature(1);
            setContentView(getLayoutId());
            // Must run before "from_where" is read, because it can turn a fans deep link into the
            // accepted type 0.
            handleFansIntent();
            findViewById(R.id.notification_detail_container);
            ServiceLocator.getInstance().getService(IPushParamsManager.class).initByIntent(this);
            getIntent().getStringExtra("enter_from");
            // Defaults to -1 when the extra is absent, and isValidFromWhere rejects -1.
            int intExtra = getIntent().getIntExtra("from_where", -1);
            AppLogger.log(4, "NotificationDetailActivity", "enter NotificationDetailActivity, type is ".concat(String.valueOf(intExtra)));
            if (!isValidFromWhere(intExtra)) {
                AppLogger.log(4, TAG, "wrong params:".concat(String.valueOf(intExtra)));
                finish();
                return;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // After recreation the fragment manager restores the tagged fragment. Reusing it keeps
            // its state instead of replacing it with a fresh list.
            Fragment existingFragment = supportFragmentManager.findFragmentByTag("fragment_notice");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (existingFragment != null) {
                this.contentFragment = existingFragment;
            } else {
                this.contentFragment = new NotificationListFragment();
                transaction.replace(R.id.notification_detail_container, this.contentFragment, "fragment_notice");
            }
            // show runs in both branches, so a restored fragment that was hidden becomes visible.
            transaction.show(this.contentFragment).commit();
        }
    }

    public static Intent createIntent(Context context, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(i)}, null, quickRedirect, true, 34093);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // Type 21 skips this activity and goes through the router, still carrying "from_where".
        // isValidFromWhere would reject 21 in setupPage.
        if (i == 21) {
            return PrivacySettingsRouter.buildRoute(context, "//notification_urge").withParam("from_where", i).buildIntent();
        }
        Intent intent = new Intent(context, classForType(i));
        intent.putExtra("from_where", i);
        return intent;
    }

    /**
     * Gives the static applyOrientation access to the base setRequestedOrientation, which it
     * cannot reach through super.
     */
    public void superSetOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 34106).isSupported) {
            super.setRequestedOrientation(i);
        }
    }

    /**
     * An IllegalArgumentException from the base request closes the activity unless it is already
     * finishing.
     */
    public static void applyOrientation(NotificationDetailActivity notificationDetailActivity, int i) {
        if (!PatchProxy.proxy(new Object[]{notificationDetailActivity, Integer.valueOf(i)}, null, quickRedirect, true, 34097).isSupported) {
            try {
                // On API 26 a translucent or floating activity skips the orientation request.
                if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(notificationDetailActivity)) {
                    notificationDetailActivity.superSetOrientation(i);
                }
            } catch (IllegalArgumentException unused) {
                if (!notificationDetailActivity.isFinishing()) {
                    notificationDetailActivity.finish();
                }
            }
        }
    }

    /**
     * Used by setupPage for setContentView. A replacement layout must still contain
     * notification_detail_container for the fragment transaction.
     */
    public int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    /**
     * All creation work, including super.onCreate, runs inside setupPage, so calling super here as
     * well would create the activity twice.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 34091).isSupported) {
            safeOnCreate(this, bundle);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34104).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34100).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34092).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34088).isSupported) {
            // The base onStop is not called directly. notifyStopped calls it through
            // dispatchPreDraw.
            dispatchPreDraw(this);
        }
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34105).isSupported) {
            super.finish();
        }
    }

    /**
     * On API 26, a translucent or floating activity first gets fixOrientation. An
     * IllegalArgumentException thrown during setup finishes the activity, unless it is already
     * finishing, instead of failing creation.
     */
    public static void safeOnCreate(NotificationDetailActivity notificationDetailActivity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{notificationDetailActivity, bundle}, null, quickRedirect, true, 34108).isSupported) {
            try {
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(notificationDetailActivity)) {
                    ActivityOrientationHelper.fixOrientation(notificationDetailActivity);
                }
                notificationDetailActivity.setupPage(bundle);
            } catch (IllegalArgumentException unused) {
                if (!notificationDetailActivity.isFinishing()) {
                    notificationDetailActivity.finish();
                }
            }
        }
    }

    /**
     * Passes a null name, so no "notice_name" extra is added.
     */
    public static void startWithUnreadCount(Context context, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), Integer.valueOf(i2)}, null, quickRedirect, true, 34099).isSupported) {
            startWithUnreadAndName(context, i, i2, null);
        }
    }

    /**
     * Accepts 0, 1, 2, 3, 9, 13, 22, 63, 64 and any value above 1000. For example, 1001 passes,
     * while 1000, 21 and the default -1 fail.
     */
    private boolean isValidFromWhere(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 9 || i == 13 || i == 63 || i == 64 || i == 22 || i > 1000;
    }

    /**
     * Adds "unRead_message_count" to whatever createIntent returns, including the router intent
     * for type 21. "notice_name" is added only when the name is non-null and non-empty.
     */
    public static void startWithUnreadAndName(Context context, int i, int i2, String str) {
        if (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), Integer.valueOf(i2), str}, null, quickRedirect, true, 34090).isSupported) {
            Intent createIntent = createIntent(context, i);
            createIntent.putExtra("unRead_message_count", i2);
            if (!TextUtils.isEmpty(str)) {
                createIntent.putExtra("notice_name", str);
            }
            context.startActivity(createIntent);
        }
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 34089).isSupported) {
            // Every orientation request made on this activity goes through applyOrientation's API
            // 26 check and its exception handling.
            applyOrientation(this, i);
        }
    }
}
