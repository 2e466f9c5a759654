/*
 * Mutable holder pairing a text string with a string-to-string map of extras; both fields stay
 * null until a caller assigns them.
 */
package com.ss.android.ugc.aweme.im.service.model;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ExtraData {
    public static final Companion Companion = new Companion(null);
    public HashMap<String, String> extras;
    public String text;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Synthetic marker constructor used by the static Companion(null) field; it only delegates
         * to the no-argument one.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
