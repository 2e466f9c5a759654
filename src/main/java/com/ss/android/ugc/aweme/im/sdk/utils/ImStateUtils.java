package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.saas.ImSaas;

/**
 * Whether the IM can be used now.
 */
public final class ImStateUtils {
    private ImStateUtils() {
    }

    /** The host has the IM on and the IM has been initialized with the host. */
    public static boolean isImAvailable() {
        return ImConfig2.isImEnabled() && ImSaas.INSTANCE.hasInit();
    }
}
