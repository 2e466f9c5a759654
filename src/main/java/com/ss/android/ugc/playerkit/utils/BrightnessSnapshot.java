/*
 * Holds the brightness readings taken at the start and at the end of one tracked record; end stays
 * null until the end reading is taken.
 */
package com.ss.android.ugc.playerkit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BrightnessSnapshot {
    public static ChangeQuickRedirect quickRedirect;
    

    public BrightInfo start;

    public BrightInfo end;

    /**
     * True only when both readings exist, share the same autoBrightness value and are each valid;
     * for example, start auto 1 with end auto 0 gives false.
     */
    public final boolean isValidPair() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45514);
        if (r.isSupported) {
            return (boolean) r.result;
        }
        if (this.start == null || this.end == null) {
            return false;
        }
        if (!Intrinsics.areEqual(start == null ? null : start.autoBrightness, end == null ? null : end.autoBrightness)) {
            return false;
        }
        if (start != null && start.isValid()) {
            return (end != null && end.isValid());
        }
        return false;
    }

    public BrightnessSnapshot(BrightInfo start, BrightInfo end) {

        this.start = start;
        this.end = end;
    }
}
