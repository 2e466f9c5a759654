/*
 * Connects the UI kit's activity callback to the activity tracker. init calls registerCallbacks,
 * which installs an anonymous UikitRegistry.ActivityCallback. Its resume and pause handlers pass
 * each Activity to the ActivityTracker singleton. Every method first asks PatchProxy whether a
 * replacement is installed for it, and runs its own body only when the result reports isSupported
 * as false.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.UikitRegistry;
import com.ss.android.tracker.ActivityTracker;

import kotlin.Metadata;

@Metadata
public final class ActivityCallbacksKt {
    /**
     * Redirect that PatchProxy.proxy reads for the two static methods; the anonymous callback has
     * a field of its own.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Delegates entirely to registerCallbacks, so both entry points do the same work unless one of
     * them is patched.
     */
    public static final void init() {
        if (!PatchProxy.proxy(new Object[0], null, patchRedirect, true, 50031).isSupported) {
            registerCallbacks();
        }
    }

    public static final void registerCallbacks() {
        if (!PatchProxy.proxy(new Object[0], null, patchRedirect, true, 50032).isSupported) {
            // Forwards the UI kit's activity events to the activity tracker.
            UikitRegistry.setActivityCallback(new UikitRegistry.ActivityCallback() {
                // Redirect for the callback's own two handlers, separate from the outer class's
                // field.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onActivityResumed(Activity activity) {
                    if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 50029).isSupported) {
                        ActivityTracker.getInstance().onActivityResumed(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (!PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 50030).isSupported) {
                        ActivityTracker.getInstance().onActivityPaused(activity);
                    }
                }
            });
        }
    }
}
