/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ss.android.ugc.sicily.mention.misc;

import kotlin.Metadata;

@Metadata
public final class MentionHolder {
}
