package com.ss.android.ugc.sicily.foundationlauncher.tasks.crash;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CrashSdkTaskHolder {
    public static final CrashSdkTaskHolder INSTANCE = new CrashSdkTaskHolder();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Runs when the context is attached, in every process, so crashes during the rest of the start
     * are already caught: native crash collection and the crash report callback.
     */
    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50111).isSupported) {
            CrashRestartHelper.INSTANCE.installCrashCallback(application);
        }
    }
}
