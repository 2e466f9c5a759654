/*
 * Subclasses LimitedMentionTask without adding behaviour and passes its three constructor
 * arguments straight to the parent.
 */
package com.ss.android.ugc.sicily.mention.source;

import com.ss.android.ugc.sicily.mention.loader.task.LimitedMentionTask;

import kotlin.Metadata;

@Metadata
public final class MentionDefaultViewModel extends LimitedMentionTask {
    public MentionDefaultViewModel(int i, String str, String str2) {
        super(i, str, str2);
    }
}
