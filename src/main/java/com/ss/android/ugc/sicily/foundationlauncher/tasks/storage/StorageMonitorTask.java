/*
 * Background startup task that turns on storage-access monitoring, only in debug builds. It
 * registers the crash marker, initializes the file-operation reflection helper and, if the device
 * passes isUnsupportedDevice and no crash was recorded in the interval, installs StorageFilter
 * with a StorageCheckListener that reports accesses through StorageAccessReporter.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.storage;

import android.content.Context;
import android.os.Build;

import com.bytedance.fileop.reflect.FileOpReflection;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.storagehandler.StorageFilter;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StorageMonitorTask implements LegoTypedTask {
    /**
     * The companion holds no members.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeRedirect;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    /**
     * Returns true on API level 18, when the ABI list matches, or whenever the check throws, so
     * any failure here disables monitoring.
     */
    private final boolean isUnsupportedDevice() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 50239);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            if (Build.VERSION.SDK_INT == 18) {
                return true;
            }
            List abis = kotlin.collections.ArraysKt.asList(Build.SUPPORTED_ABIS);
            if (!abis.contains("") && !abis.contains("")) {
                return false;
            }
            return true;
        } catch (Throwable ignored) {
            return true;
        }
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50240).isSupported && DebugUtils.isDebug() && context != null) {
            // The marker is registered before isCheckDue runs, because isCheckDue reads the time
            // through that marker.
            StorageCheckScheduler.instance.registerCrashMarker();
            // Initialized even when the device is unsupported or the check is not due, ahead of
            // the filter whose listener leads to the reporter's path lookups.
            FileOpReflection.init(context);
            if (!isUnsupportedDevice()) {
                // Only install the storage filter if no crash was recorded within the last day.
                if (StorageCheckScheduler.instance.isCheckDue(86400000)) {
                    StorageFilter.init(context);
                    // The listener gets the run context, and the reporter later uses it to resolve
                    // app and watched paths.
                    StorageFilter.setStorageCheckListener(new StorageCheckListener(context));
                }
            }
        }
    }
}
