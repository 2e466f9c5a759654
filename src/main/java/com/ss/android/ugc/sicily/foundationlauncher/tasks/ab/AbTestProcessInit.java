/*
 * Lego priority task that refreshes experiment data at NORMAL priority. start calls
 * AbClient.refresh only when enabled is true and AbClient has already been initialised, as
 * ABTestInitTask does.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import android.content.Context;

import com.bytedance.abclient.AbClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoPriority;
import com.ss.android.ugc.aweme.lego.LegoPriorityTask;

import kotlin.Metadata;

@Metadata
public final class AbTestProcessInit implements LegoPriorityTask {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public LegoPriority getPriority() {
        return LegoPriority.NORMAL;
    }

    @Override
    public void start(Context context, boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy; the isInitialized check keeps
        // refresh from running before AbClient.init.
        if (!PatchProxy.proxy(new Object[]{context, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 50082).isSupported && enabled && AbClient.isInitialized()) {
            AbClient.refresh();
        }
    }
}
