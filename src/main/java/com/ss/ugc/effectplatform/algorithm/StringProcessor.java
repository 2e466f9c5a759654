/*
 * Declares a single transformation that maps one string to another.
 */
package com.ss.ugc.effectplatform.algorithm;

import kotlin.Metadata;

@Metadata
public interface StringProcessor {
    String process(String input);
}
