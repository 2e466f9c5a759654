/*
 * Supplies a Guava BiMap of strings that can be looked up in either direction.
 */
package com.ss.android.ugc.aweme.emoji.map;

import com.google.common.collect.BiMap;

import kotlin.Metadata;

@Metadata
public interface EmojiMapping {
    BiMap<String, String> getMapping();
}
