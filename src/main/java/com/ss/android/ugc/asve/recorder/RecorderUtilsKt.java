/*
 * Holds the static bindContext helper, which VERecorderImpl.onResume calls with itself and its
 * flags; the method hands both to the patch proxy and then returns without producing a result.
 */
package com.ss.android.ugc.asve.recorder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.context.ExtraFlags;

import kotlin.Metadata;

@Metadata
public final class RecorderUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void bindContext(VERecorderImpl recorder, ExtraFlags context) {
        if (!PatchProxy.proxy(new Object[]{recorder, context}, (Object)null, changeQuickRedirect, true, 1411).isSupported) {
            return;
        }
    }
}
