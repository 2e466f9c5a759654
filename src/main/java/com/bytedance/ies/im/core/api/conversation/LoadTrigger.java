/*
 * Reasons passed to ConversationLoader.load() to say what prompted a conversation load; the
 * constants carry no data beyond their names.
 */
package com.bytedance.ies.im.core.api.conversation;

import kotlin.Metadata;

@Metadata
public enum LoadTrigger {

    /**
     * 冷启触发
     */
    COLD_UP,

    /**
     * 消息 tab
     */
    MESSAGE_TAB,

    /**
     * 推送触发
     */
    NOTICE_ARRIVE,

    /**
     * 网络状态变化
     */
    NET,

    /**
     * 关注
     */
    FOLLOW_FORCE,

    /**
     * 移除会话
     */
    MOVE_OUT_CONV;

    private LoadTrigger() {
    }
}
