package com.bytedance.ies.bullet.cache;

import kotlin.Metadata;

@Metadata
public interface Cache2<S, C> {

    @Metadata
    final class DefaultImpls {
        /**
         * Bridge for a call that omits arguments. A non-null last argument is rejected, and when
         * bit 2 of i is set the passed z is ignored.
         */
        public static Object getOrRemoveWithDefaults(Cache2 cache2, Object s, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
            }
            // Bit 2 of the mask marks "z" as omitted; it then defaults to true
            if ((i & 2) != 0) {
                z = true;
            }
            return cache2.getOrRemove(s, z);
        }
    }

    C getOrRemove(S s, boolean z);
}
