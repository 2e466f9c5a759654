/*
 * Marker interface with no members; it serves as the declared type of the lazily built
 * EditManager.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import kotlin.Metadata;

@Metadata
public interface EditManagerApi {
}
