/*
 * Hosts the choose-music screen: a tall bottom sheet with a title, a back button and a status bar
 * spacer. onCreate goes through onCreateSafe into initContent, which calls super.onCreate. It
 * finishes a restored instance at once; otherwise it builds the views from the MusicTemplateArgs
 * extra. The screen closes from the back button, when the sheet state becomes 5, or when a
 * matching result is forwarded. Each lifecycle override reports to ActivityLifecycleTracker before
 * calling super, and onStop reaches super.onStop only through redrawDecorView and onStopMonitor.
 * On API level 26, orientation requests are filtered for translucent or floating windows.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import android.widget.Space;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.util.FontType;
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.MusicTemplateArgs;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

public class ChooseMusicActivityV2 extends AppCompatActivity {
    /**
     * Every method's patch proxy check shares this field. When the proxy reports support for a
     * method's id, that method returns without running its body.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Shows the title from MusicTemplateArgs and is the view passed to KeyboardUtils.hideKeyboard
     * in finish.
     */
    public DmtTextView titleView;
    /**
     * Attached to the music_bottom_sheet view. Its callback finishes the activity without
     * animation when the state becomes 5.
     */
    public ViewPagerBottomSheetBehavior bottomSheetBehavior;

    public void initContent(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirect, false, 58533).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        // A non-null bundle means the system is recreating the activity. The activity finishes at
        // once instead of restoring, before any view or field is set up.
        if (bundle != null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_choose_music_v2);
        // Null when the intent lacks the extra; the title then keeps whatever the layout defines.
        MusicTemplateArgs serializableExtra = (MusicTemplateArgs) getIntent().getSerializableExtra(MusicTemplateArgs.class.getName());
        getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        ChooseMusicActivityV2 chooseMusicActivityV2 = this;
        this.titleView = (DmtTextView) chooseMusicActivityV2.findViewById(R.id.general_notice_title);
        this.titleView.setFontType(FontType.TITLE);
        if (serializableExtra != null) {
            this.titleView.setText(serializableExtra.getTitle());
        }
        // The back button finishes with the normal transition, unlike the unanimated finish in the
        // sheet callback.
        findViewById(R.id.back_button).setOnClickListener(view -> chooseMusicActivityV2.onCloseClick(view));
        getBundleExtraSafe(getIntent(), "arguments");
        final Space space = (Space) findViewById(R.id.status_bar_space);
        // Sizes the spacer to the status bar height.
        space.setMinimumHeight(ScreenUtils.getStatusBarHeight());
        this.bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(findViewById(R.id.music_bottom_sheet));
        this.bottomSheetBehavior.callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            public static ChangeQuickRedirect redirect;

            @Override // com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior.BottomSheetCallback
            public void onSlide(View view, float f) {
            }

            @Override // com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior.BottomSheetCallback
            public void onStateChanged(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, redirect, false, 58529).isSupported) {
                    return;
                }
                // State 5 triggers an unanimated finish; sliding and every other state are
                // ignored.
                if (i == 5) {
                    ChooseMusicActivityV2.onSheetHidden(ChooseMusicActivityV2.this);
                }
            }
        };
        ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = this.bottomSheetBehavior;
        viewPagerBottomSheetBehavior.hideable = true;
        // The peek height is the screen height plus the navigation bar height. For example, 2340 +
        // 132 = 2472 px, which is taller than the screen height alone.
        viewPagerBottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight(chooseMusicActivityV2) + ScreenUtils.getNavigationBarHeight());
    }

    private void finishWithoutAnimation() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58541).isSupported) {
            return;
        }
        // Calling overridePendingTransition(0, 0) right after finish replaces the exit animation
        // with none.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override // android.app.Activity
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58547).isSupported) {
            return;
        }
        super.finish();
        DmtTextView dmtTextView = this.titleView;
        // The title view is not set yet when finishing during a restore
        if (dmtTextView != null) {
            KeyboardUtils.hideKeyboard(dmtTextView, dmtTextView.getContext());
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58540).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58544).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        // Releases ImmersionBar for this activity after super.onDestroy.
        ImmersionBar.with(this).destroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58545).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    private void onCloseClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 58549).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Runs as the body of onStop. After onStopMonitor, it forces a pre-draw dispatch on the decor
     * view, but only when EnterTransitionCrashOptimizer has a context. It discards any Throwable
     * from that dispatch, so stopping does not throw from there.
     */
    public static void redrawDecorView(ChooseMusicActivityV2 chooseMusicActivityV2) {
        if (PatchProxy.proxy(new Object[]{chooseMusicActivityV2}, null, redirect, true, 58537).isSupported) {
            return;
        }
        chooseMusicActivityV2.onStopMonitor();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                chooseMusicActivityV2.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * A static entry point for the sheet callback, which reaches the private
     * finishWithoutAnimation through it.
     */
    public static void onSheetHidden(ChooseMusicActivityV2 chooseMusicActivityV2) {
        if (PatchProxy.proxy(new Object[]{chooseMusicActivityV2}, null, redirect, true, 58534).isSupported) {
            return;
        }
        chooseMusicActivityV2.finishWithoutAnimation();
    }

    // Sets the app class loader on the bundle so its parcelables can be read
    public static Bundle getBundleExtraSafe(Intent intent, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, str}, null, redirect, true, 58538);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundleExtra = intent.getBundleExtra(str);
        Context context = BadParcelableCrashOptimizer.getContext();
        // Returns null when the extra is missing. The class loader is set only when both the
        // bundle and the optimizer's context exist.
        if (!(bundleExtra == null || context == null)) {
            bundleExtra.setClassLoader(context.getClassLoader());
        }
        return bundleExtra;
    }

    /**
     * Drops the request silently on API level 26 when the activity is translucent or floating;
     * otherwise it applies the request. An IllegalArgumentException finishes the activity unless
     * it is already finishing.
     */
    public static void setRequestedOrientationSafe(ChooseMusicActivityV2 chooseMusicActivityV2, int i) {
        if (PatchProxy.proxy(new Object[]{chooseMusicActivityV2, new Integer(i)}, null, redirect, true, 58542).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(chooseMusicActivityV2)) {
                return;
            }
            // applyOrientation calls super.setRequestedOrientation, so this call does not re-enter
            // the overridden setRequestedOrientation and recurse.
            chooseMusicActivityV2.applyOrientation(i);
        } catch (IllegalArgumentException unused) {
            if (!chooseMusicActivityV2.isFinishing()) {
                chooseMusicActivityV2.finish();
            }
        }
    }

    /**
     * On API level 26, fixes the orientation of a translucent or floating activity first, then
     * runs initContent. An IllegalArgumentException from either step finishes the activity unless
     * it is already finishing.
     */
    public static void onCreateSafe(ChooseMusicActivityV2 chooseMusicActivityV2, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{chooseMusicActivityV2, bundle}, null, redirect, true, 58546).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(chooseMusicActivityV2)) {
                ActivityOrientationHelper.fixOrientation(chooseMusicActivityV2);
            }
            chooseMusicActivityV2.initContent(bundle);
        } catch (IllegalArgumentException unused) {
            if (!chooseMusicActivityV2.isFinishing()) {
                chooseMusicActivityV2.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, redirect, false, 58543).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only request code 10086 with RESULT_OK (-1) is handled: the same intent becomes this
        // activity's result and the activity finishes. Other results are left to super.
        if (i == 10086 && i2 == -1) {
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Called only from redrawDecorView, this is the single place the activity calls super.onStop.
     * Adding another call elsewhere would run the stop twice.
     */
    public void onStopMonitor() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58548).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * A bridge to the framework's setRequestedOrientation that skips this class's override.
     */
    public void applyOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 58536).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirect, false, 58532).isSupported) {
            return;
        }
        // All creation work, including super.onCreate, happens inside onCreateSafe.
        onCreateSafe(this, bundle);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58539).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58535).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override // android.app.Activity
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 58530).isSupported) {
            return;
        }
        redrawDecorView(this);
    }

    @Override // android.app.Activity
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 58531).isSupported) {
            return;
        }
        // Every call goes through the API level 26 filter in setRequestedOrientationSafe.
        setRequestedOrientationSafe(this, i);
    }
}
