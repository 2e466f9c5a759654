/*
 * Marker interface with no members; EditorInitializer reads its Lazy under this type.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import kotlin.Metadata;

@Metadata
public interface StickerApplier {
}
