/*
 * Holds process-filter settings in static fields shared through INSTANCE: an enabled flag and a
 * target bit mask that matches tests each task against. Callers set both before dispatch reads
 * them.
 */
package com.ss.android.ugc.aweme.lego.process;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoTask;

import kotlin.Metadata;

@Metadata
public final class ProcessFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;
    public static final ProcessFilter INSTANCE = new ProcessFilter();
    public static Integer targetMask;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setTargetMask(Integer num) {
        targetMask = num;
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

    /** A task matches when its target process bits, masked by the target mask, equal the mask. */
    public final boolean matches(LegoTask task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32092);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer mask = targetMask;
        // With no mask set, no task matches.
        if (mask == null) {
            return false;
        }
        // Example: mask 0b0110 and target 0b0111 give 0b0110, a match; target 0b0100 gives 0b0100,
        // no match.
        int masked = task.targetProcess() & mask.intValue();
        return mask.intValue() == masked;
    }
}
