/*
 * Extends AbstractMentionTask with an enabled flag, a query object and a result object, each
 * created per instance. The flag is read from FeatureFlags.isEnabled only once, at construction,
 * so a later change to the flag does not affect an existing instance. The query and result
 * references are final and cannot be swapped afterwards.
 */
package com.ss.android.ugc.sicily.mention.source;

import com.ss.android.ugc.sicily.mention.model.MentionQuery;
import com.ss.android.ugc.sicily.mention.model.MentionResult;
import com.ss.android.ugc.sicily.mention.loader.task.AbstractMentionTask;
import com.ss.android.ugc.sicily.mention.loader.config.FeatureFlags;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MentionTextViewModel extends AbstractMentionTask {
    public static final Companion Companion = new Companion(null);
    public final boolean enabled;
    public final MentionQuery query;
    public final MentionResult result;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MentionTextViewModel(String str) {
        super(str);
        this.enabled = FeatureFlags.isEnabled();
        this.result = new MentionResult();
        this.query = new MentionQuery();
    }
}
