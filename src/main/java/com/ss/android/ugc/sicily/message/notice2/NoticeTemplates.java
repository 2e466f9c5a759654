/*
 * Holds two shared placeholder notices, created once in the static initializer and told apart only
 * by nidStr "new_message" and "old_message".
 */
package com.ss.android.ugc.sicily.message.notice2;

import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;

import kotlin.Metadata;

/**
 * new_message / old_message 占位通知常量
 */
@Metadata
public final class NoticeTemplates {
    public static final NoticeTemplates INSTANCE = new NoticeTemplates();
    public static final BaseNoticeStructV2 NEW_MESSAGE = new BaseNoticeStructV2();
    public static final BaseNoticeStructV2 OLD_MESSAGE = new BaseNoticeStructV2();

    static {
        NEW_MESSAGE.nidStr = "new_message";
        OLD_MESSAGE.nidStr = "old_message";
    }

    /**
     * Returns the same shared instance on every call, so a change made to it is seen by every
     * caller.
     */
    public final BaseNoticeStructV2 getNewMessage() {
        return NEW_MESSAGE;
    }

    public final BaseNoticeStructV2 getOldMessage() {
        return OLD_MESSAGE;
    }
}
