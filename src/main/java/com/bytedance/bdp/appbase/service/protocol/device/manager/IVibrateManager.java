/*
 * Declares a vibrator availability check and a vibration lasting a given duration.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import kotlin.Metadata;

@Metadata
public interface IVibrateManager {
    boolean isVibratorEnable();

    void vibrate(long duration);
}
