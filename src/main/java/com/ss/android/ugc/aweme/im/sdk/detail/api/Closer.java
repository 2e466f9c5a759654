/*
 * Closer exposes one close trigger that takes an int and an optional object. CloserDefaults fills
 * in the default for an omitted object before it forwards the call to the implementation.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public interface Closer {
    Object triggerClose(int i, Object obj);

    @Metadata
    final class CloserDefaults {
        public static ChangeQuickRedirect patchRedirect;

        public static Object triggerClose$default(Closer closer, int i, Object obj, int i2, Object obj2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{closer, new Integer(i), obj, new Integer(i2), obj2}, null,
                    patchRedirect, true, 18390);
            if (result.isSupported) {
                return result.result;
            }
            // Any non-null last argument is rejected with UnsupportedOperationException.
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: triggerClose");
            }
            // Mask bit 2 set means the object was omitted, so null is passed; e.g. mask 2 with obj
            // "x" still forwards null.
            return closer.triggerClose(i, (i2 & 2) != 0 ? null : obj);
        }
    }
}
