/*
 * Declares an empty final class marked with Kotlin metadata; it has no members.
 */
package com.ss.android.ugc.aweme.im.saas.kt;

import kotlin.Metadata;

@Metadata
public final class TypealiseKt {
}
