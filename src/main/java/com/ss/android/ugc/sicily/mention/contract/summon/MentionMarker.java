/*
 * Declares an empty marker interface with nothing to implement.
 */
package com.ss.android.ugc.sicily.mention.contract.summon;

import kotlin.Metadata;

@Metadata
public interface MentionMarker {
}
