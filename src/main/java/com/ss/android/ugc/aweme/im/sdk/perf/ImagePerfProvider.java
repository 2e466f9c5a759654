/*
 * Returns the ImagePerfReporter of the current FragmentActivity, or null when reporting is off.
 * The checks run in order: a true result from ImTaskExecutor.isEnabled yields null, then a
 * disabled ImImageMonitorSwitch yields null, and only after that is the current activity looked
 * up. A current activity that is not a FragmentActivity also leads to null through the factory.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImImageMonitorSwitch;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;

import kotlin.Metadata;

/**
 * 图片性能数据采集入口
 */
@Metadata
public final class ImagePerfProvider {
    public static final ImagePerfProvider INSTANCE;
    public static ChangeQuickRedirect patchRedirect;

    static {
        INSTANCE = new ImagePerfProvider();
    }

    public static final ImagePerfReporter getReporter() {
        PatchProxyResult result2 = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23508);
        if (result2.isSupported) {
            return (ImagePerfReporter) result2.result;
        }
        if (ImTaskExecutor.isEnabled()) {
            return null;
        }
        // Because the reporter is scoped to the activity, each page keeps its own counters and
        // page type.
        if (!ImImageMonitorSwitch.instance.isDisabled()) {
            ImagePerfReporter.ImagePerfReporterFactory imagePerfReporterFactory = ImagePerfReporter.FACTORY;
            Activity currentActivity = CurrentActivityTracker.INSTANCE.getCurrentActivity();
            return imagePerfReporterFactory.getOrCreate(
                    (FragmentActivity) (!(currentActivity instanceof FragmentActivity) ? null : currentActivity));
        }
        return null;
    }
}
