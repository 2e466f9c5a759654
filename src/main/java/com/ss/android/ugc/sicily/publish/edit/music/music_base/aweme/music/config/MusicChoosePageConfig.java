/*
 * Builds a page configuration named "music_choose_page" and an empty string-to-boolean ArrayMap,
 * one per instance; the companion object has no members.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.config;

import com.ss.android.ugc.page.config.PageConfig;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicChoosePageConfig {
    public static final Companion Companion = new Companion(null);
    public final PageConfig pageConfig = new PageConfig(true, false, false, "music_choose_page",
            6, null);
    /**
     * Starts empty, and no code in this class reads or writes it, so any caching is done by
     * whoever holds the instance.
     */
    public final androidx.collection.ArrayMap<String, Boolean> valueCache = new androidx.collection.ArrayMap<>();

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
