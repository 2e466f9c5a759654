package com.bytedance.ies.xbridge;

import java.util.Collections;
import java.util.Map;

/**
 * A bridge method described by annotations; its info holds the IDL metadata (version, UID,
 * ticket) it was generated with.
 */
public interface AnnotatedParams {
    BridgeMethodInfo getInfo();

    final class BridgeMethodInfo {
        public final Map<String, Object> params;

        public BridgeMethodInfo(Map<String, Object> params) {
            this.params = params;
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * A method that declares no metadata has an empty info.
         */
        public static BridgeMethodInfo getInfo(AnnotatedParams params) {
            return new BridgeMethodInfo(Collections.<String, Object>emptyMap());
        }
    }
}
