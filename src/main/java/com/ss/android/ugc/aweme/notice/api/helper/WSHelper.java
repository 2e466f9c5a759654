/*
 * Contract the websocket side calls into: app background state, lifecycle callback registration, a
 * Gecko client returned as a plain Object, the app version code and a provider string. It also has
 * three handlers, for notice push, inner push and cloud messages, and each takes a
 * ReceivedMsgEvent.
 */
package com.ss.android.ugc.aweme.notice.api.helper;

import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;

import kotlin.Metadata;

@Metadata
public interface WSHelper {

    boolean isAppBackground();

    /**
     * 注册app周期性回调
     */
    void registerAppLifecycleObserver(AppStateCallback appStateCallback);

    /**
     * 获取到Gekko engine
     */
    Object getNormalGeckoClient();
    /**
     * 获取App的版本号
     */
    int getAppVersionCode();

    /**
     * 处理通知类的消息
     */
    void handleNoticePushMessage(ReceivedMsgEvent event);

    /**
     * 处理透传消息
     */
    void handleInnerPushMessage(ReceivedMsgEvent event);

    void handleWsCloudMessage(ReceivedMsgEvent event);

    /**
     * 拿provider string
     */
    String getProviderString();
}
