/*
 * An empty MentionMarker with no state, handed out by FamiliarServiceDefault as the fallback
 * model.
 */
package com.ss.android.ugc.sicily.mention.service;

import com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker;

public final class SummonFriendModelDefault implements MentionMarker {

    public SummonFriendModelDefault() {

    }
}
