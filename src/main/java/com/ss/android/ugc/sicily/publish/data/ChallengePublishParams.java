/*
 * Extends ChallengeBundle with one extra field, an AVChallenge that callers set and read through a
 * plain getter and setter.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.ugc.aweme.creative.ChallengeBundle;

import kotlin.Metadata;

@Metadata
public final class ChallengePublishParams extends ChallengeBundle {
    /**
     * Public and mutable, so callers may also assign it directly, and it stays null until someone
     * sets it.
     */
    public AVChallenge challengeFromChallengePage;

    public final AVChallenge getChallengeFromChallengePage() {
        return this.challengeFromChallengePage;
    }

    public final void setChallengeFromChallengePage(AVChallenge challengeFromChallengePage) {
        this.challengeFromChallengePage = challengeFromChallengePage;
    }

    public ChallengePublishParams() {
        super(null, null, null, null, null, 31, null);
    }
}
