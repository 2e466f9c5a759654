/*
 * Holds a mutable width and height as public fields; its Companion singleton has no members beyond
 * two constructors, one delegating to the other.
 */
package com.ss.android.ugc.aweme.shortvideo.config;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShortVideoParams {
    public static final Companion Companion = new Companion(null);
    public int width;
    public int height;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
