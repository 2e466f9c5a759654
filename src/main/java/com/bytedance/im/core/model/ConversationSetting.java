/*
 * Serializable holder of a conversation id and its ext string map. The map is stored and returned
 * as the same reference, so a change made through either side shows in both.
 */
package com.bytedance.im.core.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The caller's own settings of a conversation: its ext entries.
 */
public class ConversationSetting implements Serializable {
    private String conversationId;
    private Map<String, String> ext;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
