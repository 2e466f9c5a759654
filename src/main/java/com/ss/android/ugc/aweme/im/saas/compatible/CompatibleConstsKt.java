/*
 * Declares an empty Kotlin file-level class that has no members and no behavior.
 */
package com.ss.android.ugc.aweme.im.saas.compatible;

import kotlin.Metadata;

@Metadata
public final class CompatibleConstsKt {
}
