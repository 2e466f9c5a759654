/*
 * Wraps an update check as a LegoTypedTask. When the runner calls run, shouldUpdate consults
 * UpdateManager.isDeviceAllowed, and if that passes, showUpdateDialog calls
 * UpdateManager.checkUpdate. Each method except type first lets PatchProxy replace its body.
 */
package com.ss.android.ugc.core.update;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Deferred update check that LegoTaskRunner runs in the SPARSE stage. It checks only when
 * UpdateManager.isDeviceAllowed allows it.
 */
@Metadata
public final class CheckUpdateRequest implements LegoTypedTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * type tells the runner which stage this task belongs to, and it has no patch hook.
     */
    @Override
    public LegoStage type() {
        return LegoStage.SPARSE;
    }

    private final void showUpdateDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43379).isSupported) {
            return;
        }
        UpdateManager.INSTANCE.checkUpdate();
    }

    /**
     * A patched result is unboxed as a Boolean, so a patch here must return a non-null Boolean.
     */
    private final boolean shouldUpdate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43377);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : UpdateManager.INSTANCE.isDeviceAllowed();
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 43378).isSupported) {
            return;
        }
        // When isDeviceAllowed returns false, no check is made at all.
        if (shouldUpdate()) {
            showUpdateDialog();
        }
    }
}
