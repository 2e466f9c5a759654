/*
 * Declares an empty Kotlin-annotated class with no fields or methods.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import kotlin.Metadata;

@Metadata
public final class ChooseHelper {}
