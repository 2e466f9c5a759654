package com.bytedance.im.core.model;

/**
 * A flag to be checked on a message of a conversation.
 */
public class MessageFlag {
}
