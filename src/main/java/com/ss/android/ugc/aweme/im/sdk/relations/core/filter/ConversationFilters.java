package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies ConversationFilter to a whole list of conversations for one view state.
 */
public final class ConversationFilters {
    public static final Factory factory = new Factory();

    public final ConversationFilter conversationFilter;

    public static final class Factory {
        public final ConversationFilters create(RelationViewState relationViewState) {
            return new ConversationFilters(relationViewState);
        }
    }

    public ConversationFilters(RelationViewState relationViewState) {
        this.conversationFilter = ConversationFilter.factory.create(relationViewState);
    }

    /**
     * The conversations that the filter accepts, in list order. A null list gives null.
     */
    public final List<Conversation> filter(List<? extends Conversation> conversations) {
        if (conversations == null) {
            return null;
        }
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversationFilter.accept(conversation)) {
                result.add(conversation);
            }
        }
        return result;
    }
}
