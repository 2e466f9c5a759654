package com.bytedance.im.core.model;

/**
 * A flag to be checked on a message of a conversation: the ext key that marks it.
 */
public class MessageFlag {
    public Message2 message;
    public String key;
}
