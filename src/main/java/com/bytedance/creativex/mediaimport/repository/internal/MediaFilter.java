/*
 * Tests single media items and supplies a pair of strings as its selection.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface MediaFilter<DATA> {
    boolean matches(DATA mediaItem);

    Pair<String, String> getSelection();
}
