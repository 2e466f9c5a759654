/*
 * Declares an interface with no methods that exposes one shared Instance object through its holder
 * constant.
 */
package com.ss.android.ugc.sicily.mention.contract;

import kotlin.Metadata;

@Metadata
public interface ModelDefaults {
    public static final Instance holder = Instance.INSTANCE;

    @Metadata
    public static final class Instance {
        public static final Instance INSTANCE = new Instance();
    }
}
