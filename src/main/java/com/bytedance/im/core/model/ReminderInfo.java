package com.bytedance.im.core.model;

/**
 * The reminder (an @ or a notice) pending in a conversation.
 */
public class ReminderInfo {
}
