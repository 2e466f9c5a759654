/*
 * Contract for the bridge to the websocket long connection. It is set up with init on an
 * Application and opened with open against a list of push server addresses. Callers subscribe
 * ResponseHandler instances per PsmIdentifier, that is per service and method pair, and a
 * ConnectStateListener for WsConnectState updates. The other methods close the connection, trim
 * memory, report the last connected URL and connection status, and push IM SendMsgEvent messages
 * upward, with finishDelay ending the delay step.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import android.app.Application;

import java.util.List;

import kotlin.Metadata;

import com.ss.android.ugc.aweme.notice.api.ws.listener.ConnectStateListener;
import com.ss.android.ugc.aweme.notice.api.ws.listener.ResponseHandler;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.websocket.ws.input.SendMsgEvent;

@Metadata
public interface WsChannelBridgeService {
    /**
     * 初始化ws长连接
     */
    void init(Application application);

    /**
     * 开启长连接
     */
    void open(List<String> pushServerList);

    /**
     * 注册数据接收监听器
     */
    void registerDataReceiveListenerForTargetData(PsmIdentifier psmIdentifier, ResponseHandler responseHandler);


    /**
     * 注销数据接收监听器
     */
    void unregisterDataReceiveListener(PsmIdentifier psmIdentifier, ResponseHandler responseHandler);


    /**
     * 注册连接状态监听器
     */
    void registerConnectStateListener(ConnectStateListener responseHandler);


    /**
     * 内存释放
     */
    void trimMemory(int value);


    /**
     * 关闭长连接
     */
    void close();


    /**
     * 获取上次链接的ws地址
     */
    String getLastConnectedUrl();


    /**
     * ws是否处于连接态
     */
    boolean isWsConnected();

    /**
     * IM发送数据上推逻辑
     */
    void onSendWs(SendMsgEvent message);

    /**
     * IM 上推延迟逻辑
     */
    void finishDelay();
}
