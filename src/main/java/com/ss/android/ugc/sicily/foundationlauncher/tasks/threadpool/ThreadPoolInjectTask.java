package com.ss.android.ugc.sicily.foundationlauncher.tasks.threadpool;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.platform.godzilla.thread.ThreadPools;
import com.bytedance.platform.thread.PlatformThreadPools;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Injects the shared default pool into the platform SDK as the executor its io pool hands rejected
 * work to.
 */
@Metadata
public final class ThreadPoolInjectTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50115).isSupported) {
            PlatformThreadPools.fallbackExecutor = ThreadPools.getDefaultExecutor();
        }
    }
}
