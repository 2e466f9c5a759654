/*
 * Minor-mode page that shows a message taken from the launching Intent. It can also show one
 * action button, which either opens another app through its URI scheme or opens that app's market
 * details page. Debuggable or local_test-channel builds also get an entry to the local test page.
 * onCreate runs createSafely, which calls setupContent: that reads the minor_content and
 * has_button extras, fills the text, calls applyMinorState to show or hide the button and move the
 * content, then wires the button and the test entry. Each lifecycle callback reports to
 * ActivityLifecycleTracker before calling the superclass. Orientation and stop requests go through
 * static wrappers.
 */
package com.ss.android.ugc.sicily.compliance.impl.minor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.ShareAvailability;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.compliance.api.ComplianceTag;
import com.ss.android.ugc.sicily.localtest.api.ILocalTestService;

import kotlin.Metadata;

@Metadata
public final class MinorModeActivity extends BaseActivity implements ComplianceTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound only in setupLocalTestEntry when the build qualifies; otherwise it stays null.
     */
    public TextView localTestButton;
    /**
     * Assigned in setupContent before applyMinorState and setupActionButton run, and both of those
     * dereference it, so that order must be kept.
     */
    public RoundStateButton actionButton;

    /**
     * Opens the other app through its URI scheme with ACTION_VIEW in a new task. It is reached
     * only from the listener that first finds the package installed.
     */
    private final void openAppScheme() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49901).isSupported) {
            return;
        }
        Uri parse = Uri.parse("snssdk1128://");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Static bridge that lets the anonymous click listeners reach the private openAppScheme. Its
     * PatchProxy check passes null as the receiver because the method is static.
     */
    public static final void launchAppScheme(MinorModeActivity minorModeActivity) {
        if (PatchProxy.proxy(new Object[]{minorModeActivity}, null, changeQuickRedirect, true, 49904).isSupported) {
            return;
        }
        minorModeActivity.openAppScheme();
    }

    /**
     * Opens the market details page for the target package. This is used when the package is
     * missing at setup time or at click time.
     */
    private final void openMarketPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49910).isSupported) {
            return;
        }
        Uri parse = Uri.parse("market://details?id=com.ss.android.ugc.aweme");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static final void launchMarketPage(MinorModeActivity minorModeActivity) {
        if (PatchProxy.proxy(new Object[]{minorModeActivity}, null, changeQuickRedirect, true, 49909).isSupported) {
            return;
        }
        minorModeActivity.openMarketPage();
    }

    /**
     * Calls the superclass setRequestedOrientation directly, skipping this class's override.
     * Because setOrientationSafely ends here, the override does not recurse into itself.
     */
    public void setOrientation(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 49907).isSupported) {
            return;
        }
        super.setRequestedOrientation(i2);
    }

    /**
     * The entry appears only when the build is debuggable or the channel equals local_test.
     * TextUtils.equals treats a null channel as not equal, so a null channel does not show it.
     */
    private final void setupLocalTestEntry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49906).isSupported) {
            return;
        }
        if (AppInfo2.instance.isDebuggable() || TextUtils.equals("local_test", AppInfo2.instance.getChannel())) {
            localTestButton = (TextView) findViewById(R.id.tv_local_test);
            localTestButton.setVisibility(View.VISIBLE);
            localTestButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49894).isSupported) {
                        return;
                    }
                    // ILocalTestService is looked up on each click and opens its page from this
                    // activity.
                    ServiceLocator.get().getService(ILocalTestService.class).goLocalTestPage(MinorModeActivity.this);
                }
            });
        }
    }

    /**
     * The label and handler depend on whether the package is installed at setup time. If
     * installed, the button reads as open, and each click checks again, falling back to the market
     * page if the app was removed later. If not installed, the button reads as download and always
     * opens the market page.
     */
    private final void setupActionButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49900).isSupported) {
            return;
        }
        if (ShareAvailability.INSTANCE.isAppInstalled("com.ss.android.ugc.aweme")) {
            actionButton.setText(R.string.minor_mode_open_app);
            View.OnClickListener clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49892).isSupported) {
                        return;
                    }
                    if (ShareAvailability.INSTANCE.isAppInstalled("com.ss.android.ugc.aweme")) {
                        MinorModeActivity.launchAppScheme(MinorModeActivity.this);
                    } else {
                        MinorModeActivity.launchMarketPage(MinorModeActivity.this);
                    }
                }
            };
            ViewClickKt.setDebouncedClickListener$default(actionButton, null, clickListener, 1, null);
            return;
        }
        actionButton.setText(R.string.minor_mode_download_app);
        ViewClickKt.setDebouncedClickListener$default(actionButton, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49893).isSupported) {
                    return;
                }
                MinorModeActivity.launchMarketPage(MinorModeActivity.this);
            }
        }, 1, null);
    }

    /**
     * True shows the button and false makes it gone. The content view's vertical bias is then set
     * to 0.5 with a button and 0.65 without one. For example, a false has_button puts the content
     * at 0.65, lower within its vertical constraints. If the content view's params are not
     * ConstraintLayout params, the bias step is skipped.
     */
    private final void applyMinorState(boolean z2) {
        ConstraintLayout.LayoutParams layout;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 49903).isSupported) {
            return;
        }
        if (z2) {
            ViewUtilsKt.show(actionButton);
        } else {
            ViewUtilsKt.setGone(actionButton);
        }
        View findViewById = findViewById(R.id.content_view);
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            layoutParams = null;
        }
        layout = (ConstraintLayout.LayoutParams) layoutParams;
        if (layout != null) {
            layout.verticalBias = z2 ? 0.5f : 0.65f;
            // Setting the params again makes the changed bias take effect in the next layout.
            findViewById.setLayoutParams(layout);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 49899).isSupported) {
            return;
        }
        // All creation work goes through createSafely; super.onCreate itself is called inside
        // setupContent.
        createSafely(this, bundle);
    }

    public static void createSafely(MinorModeActivity minorModeActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{minorModeActivity, bundle}, null, changeQuickRedirect, true, 49908).isSupported) {
            return;
        }
        try {
            // API 26 does not allow translucent or floating activities to request a fixed
            // orientation, so such an activity has its orientation adjusted before setupContent
            // runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(minorModeActivity)) {
                ActivityOrientationHelper.fixOrientation(minorModeActivity);
            }
            minorModeActivity.setupContent(bundle);
        } catch (IllegalArgumentException e2) {
            if (!minorModeActivity.isFinishing()) {
                minorModeActivity.finish();
            }
        }
    }

    public void setupContent(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 49912).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
        setContentView(R.layout.activity_minor_mode);
        Intent intent = getIntent();
        // If the Intent or the minor_content extra is missing, the default content string is used.
        // has_button defaults to false, which leaves the button gone and without a listener.
        String stringExtra = intent != null ? intent.getStringExtra("minor_content") : null;
        if (stringExtra == null) {
            stringExtra = DisplayUtils.getString(R.string.minor_mode_default_content);
        }
        Intent intent2 = getIntent();
        boolean booleanExtra = intent2 != null ? intent2.getBooleanExtra("has_button", false) : false;
        Intent intent3 = getIntent();
        if (intent3 != null) {
            intent3.getBooleanExtra("is_minor_u14", false);
        }
        this.actionButton = (RoundStateButton) findViewById(R.id.action_button);
        TextView textContent = (TextView) findViewById(R.id.tv_minor_content);
        textContent.setText(stringExtra);
        applyMinorState(booleanExtra);
        if (booleanExtra) {
            setupActionButton();
        }
        // Runs whether or not has_button was set.
        setupLocalTestEntry();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49911).isSupported) {
            return;
        }
        // The tracker is told before the superclass callback, the same order used by every
        // lifecycle method here.
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49914).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * Does the real stop work by reporting to the tracker and then calling super.onStop. onStop
     * reaches it only through stopSafely.
     */
    public void stopActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49916).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    public static void stopSafely(MinorModeActivity minorModeActivity) {
        if (PatchProxy.proxy(new Object[]{minorModeActivity}, null, changeQuickRedirect, true, 49898).isSupported) {
            return;
        }
        // After the stop, if EnterTransitionCrashOptimizer has a context, a pre-draw pass is sent
        // through the decor view's tree observer so registered pre-draw listeners are notified.
        // Any Throwable from that pass is swallowed.
        minorModeActivity.stopActivity();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                minorModeActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th2) {
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49915).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49902).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49895).isSupported) {
            return;
        }
        // The stop logic is in stopSafely, so this override never calls super.onStop directly.
        stopSafely(this);
    }

    @Override
    public void setRequestedOrientation(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 49896).isSupported) {
            return;
        }
        // Every orientation request to this activity, including those from the framework, goes
        // through setOrientationSafely.
        setOrientationSafely(this, i2);
    }

    public static void setOrientationSafely(MinorModeActivity minorModeActivity, int i2) {
        if (PatchProxy.proxy(new Object[]{minorModeActivity, Integer.valueOf(i2)}, null, changeQuickRedirect, true, 49905).isSupported) {
            return;
        }
        try {
            // On API 26 a translucent or floating activity drops the request, for the same
            // restriction handled in createSafely. Otherwise setOrientation applies it, and an
            // IllegalArgumentException finishes the activity.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(minorModeActivity)) {
                return;
            }
            minorModeActivity.setOrientation(i2);
        } catch (IllegalArgumentException e2) {
            if (!minorModeActivity.isFinishing()) {
                minorModeActivity.finish();
            }
        }
    }
}
