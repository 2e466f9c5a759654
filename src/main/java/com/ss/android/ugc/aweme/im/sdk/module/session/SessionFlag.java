/*
 * Immutable holder for one enabled flag fixed at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

@kotlin.Metadata
public final class SessionFlag {
    public final boolean enabled;

    public SessionFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
