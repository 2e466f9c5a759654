/*
 * Serializable holder of a conversation's shared info, set and read field by field. The ext map
 * starts as an empty HashMap, and getExt hands out that live map, so callers read and edit entries
 * in place.
 */
package com.bytedance.im.core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared core info of a conversation: name, description, icon, notice, owner, creator, mode
 * and ext entries.
 */
public class ConversationCoreInfo implements Serializable {
    private String conversationId;
    private String name;
    private String desc;
    private String icon;
    private String notice;
    /**
     * The owner is kept both as a numeric id and as the secOwner string; nothing here ties the two
     * together.
     */
    private long owner;
    private String secOwner;
    private long creatorUid;
    /**
     * The mode is stored exactly as given, with no range check.
     */
    private int mode;
    /**
     * Made at construction, so getExt returns a non-null map for any object built by this
     * constructor.
     */
    private Map<String, String> ext = new HashMap<>();

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getOwner() {
        return owner;
    }

    public String getSecOwner() {
        return secOwner;
    }

    public long getCreatorUid() {
        return creatorUid;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Map<String, String> getExt() {
        return ext;
    }
}
