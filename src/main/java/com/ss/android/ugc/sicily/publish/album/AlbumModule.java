/*
 * Empty class that carries only Kotlin metadata and declares no members.
 */
package com.ss.android.ugc.sicily.publish.album;

import kotlin.Metadata;

@Metadata
public final class AlbumModule {
}
