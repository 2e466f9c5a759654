/*
 * Declares switching whether the screen stays on, with the result reported through an operate
 * listener.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;

import kotlin.Metadata;

@Metadata
public interface IScreenManager {
    void setKeepScreenOnState(boolean keepScreenOn, SimpleOperateListener simpleOperateListener);
}
