/*
 * Exposes one process-wide StringResolver slot through a singleton; getSharedResolver returns
 * whatever the static field currently holds, which may be null.
 */
package com.ss.ugc.effectplatform;

import kotlin.Metadata;

@Metadata
public final class AppHolder {
    public static StringResolver sharedResolver;
    public static final AppHolder INSTANCE = new AppHolder();

    public final StringResolver getSharedResolver() {
        return sharedResolver;
    }
}
