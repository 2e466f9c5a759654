/*
 * Extends LimitedMentionTask, forwards its three constructor arguments unchanged and pairs each
 * task with a new MentionItem and MentionQuery. The class is not final, so subclasses inherit both
 * fields. The fields are assigned only after super returns, so they are still null while the
 * parent constructor runs.
 */
package com.ss.android.ugc.sicily.mention.source;

import com.ss.android.ugc.sicily.mention.model.MentionItem;
import com.ss.android.ugc.sicily.mention.model.MentionQuery;
import com.ss.android.ugc.sicily.mention.loader.task.LimitedMentionTask;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MentionViewModel extends LimitedMentionTask {
    public static final Companion Companion = new Companion(null);
    public final MentionItem item;
    public final MentionQuery query;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MentionViewModel(int i, String str, String str2) {
        super(i, str, str2);
        this.item = new MentionItem();
        this.query = new MentionQuery();
    }
}
