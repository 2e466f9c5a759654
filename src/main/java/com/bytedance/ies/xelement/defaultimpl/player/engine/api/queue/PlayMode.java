package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import kotlin.Metadata;

/**
 * 播放模式枚举
 */
@Metadata
public enum PlayMode {

    /**
     * 顺序播放
     */
    SEQUENCE,

    /**
     * 列表循环
     */
    LIST_LOOP,

    /**
     * 单曲循环
     */
    SINGLE_LOOP;
}
