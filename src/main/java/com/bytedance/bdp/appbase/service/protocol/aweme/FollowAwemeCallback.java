/*
 * Reports the subscribed state after a follow check or a profile visit, or an error code and
 * message on failure.
 */
package com.bytedance.bdp.appbase.service.protocol.aweme;

import kotlin.Metadata;

@Metadata
public interface FollowAwemeCallback {
    FollowAwemeCompanion Companion = com.bytedance.bdp.appbase.service.protocol.aweme.
            FollowAwemeCallback.FollowAwemeCompanion.INSTANCE;

    /**
     * Subscribed is a boxed Boolean, so null can be passed.
     */
    void onFollowAwemeResult(Boolean subscribed);

    void onFailure(int errorCode, String errMsg);

    @Metadata
    final class FollowAwemeCompanion {
        public static final FollowAwemeCompanion INSTANCE = new FollowAwemeCompanion();
    }
}
