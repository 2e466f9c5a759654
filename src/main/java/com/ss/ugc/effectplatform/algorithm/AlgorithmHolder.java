/*
 * Holds a shared singleton and a process-wide loaded flag, initially false.
 */
package com.ss.ugc.effectplatform.algorithm;

import kotlin.Metadata;

@Metadata
public final class AlgorithmHolder {
    public static final AlgorithmHolder INSTANCE = new AlgorithmHolder();
    public static boolean loaded = false;
}
