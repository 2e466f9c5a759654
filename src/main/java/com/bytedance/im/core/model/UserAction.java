package com.bytedance.im.core.model;

/**
 * An action of the user in a conversation (such as typing), sent to the other members as a
 * user-action message with this object as its JSON content.
 */
public class UserAction {
    public String conversationId;
    public int action;

    public boolean isValid() {
        return conversationId != null && !conversationId.isEmpty();
    }
}
