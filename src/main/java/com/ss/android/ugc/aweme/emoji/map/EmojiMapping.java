package com.ss.android.ugc.aweme.emoji.map;

import com.google.b.b.e;

import kotlin.Metadata;

@Metadata
public interface EmojiMapping {
    /**
     * Supplies a mapping from one emoji string to another.
     */
    e<String, String> getMapping();
}
