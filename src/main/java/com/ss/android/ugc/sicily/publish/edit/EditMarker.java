/*
 * Declares a marker interface with no members, carrying only Kotlin metadata.
 */
package com.ss.android.ugc.sicily.publish.edit;

import kotlin.Metadata;

@Metadata
public interface EditMarker {
}
