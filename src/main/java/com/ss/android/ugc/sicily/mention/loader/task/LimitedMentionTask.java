/*
 * Extends AbstractMentionTask with a label and a result limit fixed at construction, and passes
 * the query up to the base class.
 */
package com.ss.android.ugc.sicily.mention.loader.task;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class LimitedMentionTask extends AbstractMentionTask {
    public static final Companion companion = new Companion(null);
    public final String label;
    public final int limit;
    public final boolean enabled;

    public LimitedMentionTask(int limit, String label, String query) {
        super(query);
        this.limit = limit;
        this.label = label;
        // enabled is final and set to true here, so every instance reports it as true.
        this.enabled = true;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
