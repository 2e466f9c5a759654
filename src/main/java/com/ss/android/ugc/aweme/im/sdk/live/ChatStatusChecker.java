package com.ss.android.ugc.aweme.im.sdk.live;

public final class ChatStatusChecker {
    
    public static final ChatStatusChecker INSTANCE = new ChatStatusChecker();
    
    /**
     * @param statusValue 消息的状态值，3 表示直播已结束
     * @return true 直播未结束
     */
    public final boolean isAliveStatus(int statusValue) {
        // Any value other than 3, including unknown ones, counts as still live.
        return statusValue != 3;
    }
}
