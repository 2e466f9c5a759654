/*
 * Service that provides a diagnosis bridge object from two strings and an object. BridgeDefaults
 * supplies the default-argument form of that call, which fills in null for the omitted strings
 * before forwarding.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

import kotlin.Metadata;

@Metadata
public interface IDiagnoseBridgeProvider extends IBaseService {

    @Metadata
    public static final class BridgeDefaults {
        /**
         * Bit 1 of i stands for the first string and bit 4 for the second. The object argument has
         * no default and is always forwarded.
         */
        public static Object provideDiagnoseBridgeWithDefaults$default(IDiagnoseBridgeProvider provider, String str, Object obj, String str2, int i, Object marker) {
            // A non-null marker throws UnsupportedOperationException, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideDiagnoseBridge");
            }
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            return provider.provideDiagnoseBridge(str, obj, str2);
        }
    }

    Object provideDiagnoseBridge(String str, Object obj, String str2);
}
