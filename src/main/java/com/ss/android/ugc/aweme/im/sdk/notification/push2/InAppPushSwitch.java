/*
 * Reports in-app push as enabled unconditionally, because isEnabled has no other branch.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import kotlin.Metadata;

@Metadata
public final class InAppPushSwitch {
    public static final InAppPushSwitch instance = new InAppPushSwitch();

    public final boolean isEnabled() {
        return true;
    }
}
