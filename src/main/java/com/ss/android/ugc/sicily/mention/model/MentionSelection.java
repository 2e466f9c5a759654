/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.ss.android.ugc.sicily.mention.model;

import kotlin.Metadata;

@Metadata
public final class MentionSelection {
}
