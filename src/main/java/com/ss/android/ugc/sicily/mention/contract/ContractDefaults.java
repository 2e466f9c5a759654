/*
 * Declares an interface whose holder constant refers to the single SingletonHolder instance, which
 * is created when that nested class loads.
 */
package com.ss.android.ugc.sicily.mention.contract;

import kotlin.Metadata;

@Metadata
public interface ContractDefaults {
    public static final SingletonHolder holder = SingletonHolder.INSTANCE;

    @Metadata
    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
    }
}
