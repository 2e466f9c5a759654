/*
 * Finds the image-load monitor for whatever activity CurrentActivityTracker reports as current.
 * Only a FragmentActivity can own the monitor. Any other activity, or no activity, becomes null,
 * the factory then returns null, and callers must handle that.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;

import kotlin.Metadata;

@Metadata
public final class ImageMonitorProvider {
    public static final ImageMonitorProvider INSTANCE;
    public static ChangeQuickRedirect patchRedirect;

    static {
        INSTANCE = new ImageMonitorProvider();
    }

    public static final ImageLoadMonitorViewModel getMonitor() {
        PatchProxyResult result2 = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23480);
        if (result2.isSupported) {
            return (ImageLoadMonitorViewModel) result2.result;
        }
        ImageLoadMonitorViewModel.ImageLoadMonitorFactory factory = ImageLoadMonitorViewModel.FACTORY;
        // The result depends on the activity that is current at call time, so a call made after
        // the user leaves a page may return another page's monitor.
        Activity currentActivity = CurrentActivityTracker.INSTANCE.getCurrentActivity();
        return factory.getOrCreate(
                (FragmentActivity) (!(currentActivity instanceof FragmentActivity) ? null : currentActivity));
    }
}
