/*
 * Names, as an enum, the four places a user can enter the IM feature from.
 */
package com.bytedance.ies.im.core.api.entry;

/**
 * 入口场景枚举定义
 */
public interface EntryScenes {

    enum EntryScene {
        ENTER_SESSION_LIST,   //从会话列表入口进入
        ENTER_SHARE_PANEL,  //从转发面板入口进入
        ENTER_CHAT_ROOM,  //从聊天会话进入
        ENTER_IM_SEARCH   //从IM内部搜索页面进入
    }
}
