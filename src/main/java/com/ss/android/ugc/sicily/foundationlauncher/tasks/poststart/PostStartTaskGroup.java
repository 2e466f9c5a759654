package com.ss.android.ugc.sicily.foundationlauncher.tasks.poststart;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import kotlin.Metadata;

@Metadata
public final class PostStartTaskGroup {
    public static final PostStartTaskGroup INSTANCE = new PostStartTaskGroup();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Starts the work that follows the start in the main process: the privacy policy check, which
     * shows the dialog over the top activity shortly after start when the user has not agreed yet.
     */
    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50042).isSupported && ProcessUtils.isMainProcess(application)) {
            PrivacyPolicyAgreementProxy.instance.init();
        }
    }
}
