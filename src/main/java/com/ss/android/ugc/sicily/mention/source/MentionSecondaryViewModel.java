/*
 * Adds nothing to LimitedMentionTask and forwards all three constructor arguments unchanged to the
 * parent constructor.
 */
package com.ss.android.ugc.sicily.mention.source;

import com.ss.android.ugc.sicily.mention.loader.task.LimitedMentionTask;

import kotlin.Metadata;

@Metadata
public final class MentionSecondaryViewModel extends LimitedMentionTask {
    public MentionSecondaryViewModel(int i, String str, String str2) {
        super(i, str, str2);
    }
}
