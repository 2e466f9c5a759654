/*
 * Declares a string lookup, plus a variant that also takes a fallback string.
 */
package com.ss.ugc.effectplatform;

import kotlin.Metadata;

@Metadata
public interface StringResolver {
    String resolve(String str);

    String resolveWithFallback(String str, String str2);
}
