/*
 * Declares an empty hook type for debug events. Its nested Defaults class holds a handler that,
 * apart from the PatchProxy check, does nothing with the hook, context or event key it receives.
 */
package com.ss.android.ugc.aweme.im.sdk.debug;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 对于调试阶段内容的钩子
 */
public interface DebugHook {

    /**
     * 默认实现，不做任何处理
     */
    final class Defaults {
        /**
         * This field is read by the PatchProxy check in handleDebugEvent.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * It has no effect unless PatchProxy handles the call. The early return leads to the same
         * end as running the body.
         */
        public static void handleDebugEvent(DebugHook debugHook, Context context, String eventKey) {
            if (PatchProxy.proxy(new Object[]{debugHook, context, eventKey}, null, changeQuickRedirect, true, 16946).isSupported) {
                return;
            }
        }
    }
}
