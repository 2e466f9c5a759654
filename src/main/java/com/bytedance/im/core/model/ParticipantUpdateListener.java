package com.bytedance.im.core.model;

import java.util.List;

/**
 * A conversation listener that is told only when members of a conversation are updated.
 */
public interface ParticipantUpdateListener extends ConversationListener {

    void onParticipantsUpdated(List<ConversationParticipant> participants);

    @Override
    default void onUpdateMembers(List<ConversationParticipant> members) {
        onParticipantsUpdated(members);
    }
}
