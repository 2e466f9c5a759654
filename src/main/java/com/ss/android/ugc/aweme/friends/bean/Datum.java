/*
 * Holds one group of suggestion words together with its params, source and type, all fixed at
 * construction. The masked constructor replaces any argument whose mask bit is set with a default.
 */
package com.ss.android.ugc.aweme.friends.bean;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class Datum {
    public final SugParams params;
    public final String source;
    public final String type;
    public final ArrayList<SugWord> words;

    public final SugParams getParams() {
        return this.params;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getType() {
        return this.type;
    }

    public final ArrayList<SugWord> getWords() {
        return this.words;
    }

    public Datum(SugParams params, String source, String type, ArrayList<SugWord> words) {
        this.params = params;
        this.source = source;
        this.type = type;
        this.words = words;
    }

    /**
     * Each mask bit picks a default: 1 gives a new SugParams, 2 and 4 give empty strings for
     * source and type, and 8 gives a new empty list. The marker is never read.
     */
    public Datum(SugParams params, String source, String type, ArrayList words, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new SugParams() : params, (mask & 2) != 0 ? "" : source, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? new ArrayList() : words);
    }

    public Datum() {
        // Mask 15 sets all four bits, so every field gets its default and none stays null.
        this(null, null, null, null, 15, null);
    }
}
