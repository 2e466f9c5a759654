/*
 * Null-check helper: isNotNull is true for any non-null reference.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util;

import kotlin.Metadata;

@Metadata
public final class ObjectUtilsKt {

    public static final boolean isNotNull(Object isNotNull) {
        return isNotNull != null;
    }

}
