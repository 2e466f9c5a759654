/*
 * Fixes the app's default night mode at startup through AppCompatDelegate.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class NightModeTask {
    public static final NightModeTask INSTANCE = new NightModeTask();
    public static ChangeQuickRedirect patchRedirect;

    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50071).isSupported) {
            // 1 is AppCompatDelegate.MODE_NIGHT_NO, so activities use the light theme whatever the
            // system setting; the application argument is not used.
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }
}
