package com.ss.android.ugc.aweme.im.service;

import kotlin.jvm.functions.Function0;

/**
 * Gives the current IM SaaS identity.
 */
public interface SaasInfoProvider {
    SaasInfo getSaasInfo();

    final class Companion {
        /** Set by the IM SaaS once it knows its identity; null before. */
        public static volatile Function0<SaasInfo> supplier;

        private Companion() {
        }

        public static Function0<SaasInfo> getSupplier() {
            return supplier;
        }
    }
}
