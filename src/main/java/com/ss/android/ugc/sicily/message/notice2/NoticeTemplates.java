package com.ss.android.ugc.sicily.message.notice2;

import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;

import kotlin.Metadata;

/**
 * new_message / old_message 占位通知常量
 */
@Metadata
public final class NoticeTemplates {
    public static final NoticeTemplates INSTANCE = new NoticeTemplates();
    /**
     * These placeholder notices differ only in the new_message or old_message marker. The getters
     * return these same shared instances on every call.
     */
    public static final BaseNoticeStructV2 NEW_MESSAGE = new BaseNoticeStructV2(0L, 0, 0L, null, null, null, null, null, "new_message", null, null, null, null, null, null, null, null, null, 261887, null);
    public static final BaseNoticeStructV2 OLD_MESSAGE = new BaseNoticeStructV2(0L, 0, 0L, null, null, null, null, null, "old_message", null, null, null, null, null, null, null, null, null, 261887, null);

    public final BaseNoticeStructV2 getNewMessage() {
        return NEW_MESSAGE;
    }

    public final BaseNoticeStructV2 getOldMessage() {
        return OLD_MESSAGE;
    }
}
