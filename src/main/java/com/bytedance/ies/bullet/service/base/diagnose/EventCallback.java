/*
 * A single callback that takes an event string and a LoadStage.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

/**
 * 事件回调
 */
@Metadata
public interface EventCallback {
    void onEvent(String str, LoadStage loadStage);
}
