/*
 * Reports the outcome of showing an incentive card: an error code with a message, or plain
 * success.
 */
package com.bytedance.bdp.appbase.service.protocol.aweme;

import kotlin.Metadata;

@Metadata
public interface AwemeIncentiveCardCallback {

    /**
     * Exposes the companion singleton as a constant on the interface.
     */
    Companion Companion = com.bytedance.bdp.appbase.service.protocol.aweme.AwemeIncentiveCardCallback.Companion.INSTANCE;

    void onFailure(int errorCode, String errMsg);

    void onSuccess();

    @Metadata
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
