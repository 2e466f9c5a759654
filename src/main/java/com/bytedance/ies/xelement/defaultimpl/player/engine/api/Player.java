package com.bytedance.ies.xelement.defaultimpl.player.engine.api;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListenerRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.AudioQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptorRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListenerRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActionsObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackController;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptorObserver;

import kotlin.Metadata;

/**
 * 播放器对外接口：聚合播放控制、队列、拦截器与监听相关接口
 */
@Metadata
public interface Player extends PlaybackController, PlaybackActionsObserver,
    PlaybackInterceptorObserver, PlayerCallbackRegistry, PlayerListenerRegistry,
    AudioQueue, QueueListenerRegistry, PlayerInterceptorRegistry, PlayerOperations {

}
