/*
 * Base activity that, when recreated from saved state before the shared main route state is set,
 * reopens the "//main" route in a cleared task and finishes itself, then applies a light or normal
 * status bar. It also converts the launch intent through SmartRouter once, disposes collected
 * RxJava subscriptions on destroy, forwards activity results to ActivityResultViewModel and
 * reports window focus changes to ActivityTracker. Most methods first call PatchProxy.proxy and
 * skip their own body when the result isSupported.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.bytedance.ies.uikit.base.AnimatedActivity;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.tabswitch.ActivityResultViewModel;

@kotlin.Metadata
public abstract class BaseActivity extends AnimatedActivity {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one value is shared by every activity; -1 means unset, and onCreate reroutes a
     * restored activity only while it is still -1.
     */
    public static int mainRouteState = -1;

    @kotlin.Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes the static field, so the value also applies to activities created later; any
         * value other than -1 turns off the restore reroute in onCreate.
         */
        public final void setMainRouteState(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 48234).isSupported) {
                return;
            }
            BaseActivity.mainRouteState = i;
        }
    }

    /**
     * Receives subscriptions through addDisposable; onDestroy clears it before super.onDestroy, so
     * they are disposed while the activity still exists.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Subclasses return false so onCreate calls clearLightStatusBar instead of setLightStatusBar.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Subclasses return false to stay open after a restore even while mainRouteState is -1.
     */
    public boolean shouldRouteToMain() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 48236).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Recreated from saved state while the main route state is still unset: restart at the main page.
        if (bundle != null && mainRouteState == -1 && shouldRouteToMain()) {
            // NEW_TASK with CLEAR_TASK drops the current task so the main page becomes its root;
            // after finish() the status bar code below still runs.
            SmartRouter.buildRoute(this, "//main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).open();
            finish();
        }
        if (isStatusBarEnabled()) {
            TouchEffectUtils.setLightStatusBar(this);
        } else {
            TouchEffectUtils.clearLightStatusBar(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48240).isSupported) {
            return;
        }
        this.disposables.clear();
        super.onDestroy();
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 48237).isSupported) {
            return;
        }
        // A null argument is ignored rather than added.
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    @Override
    public Intent getIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48241);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = super.getIntent();
        // Converts at most once: after setIntent the stored intent is already a smart intent, so
        // later calls return it unchanged.
        if (intent != null && !SmartRouter.isSmartIntent(intent)) {
            intent = SmartRouter.smartIntent(intent);
            setIntent(intent);
        }
        return intent;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, quickRedirect, false, 48239).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // After the superclass has handled the result, the same request code, result code and data
        // go to the view model obtained for this activity.
        ActivityResultViewModel.Companion.get(this).onActivityResult(i, i2, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 48242).isSupported) {
            return;
        }
        super.onWindowFocusChanged(z);
        // Reports this activity with its new focus state, for both gain and loss.
        ActivityTracker.Companion.getInstance().updateActivityState(this, z);
    }
}
