/*
 * Declares opening the phone call page for a given number, with the outcome reported to a
 * listener.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;

import kotlin.Metadata;

@Metadata
public interface ICallManager {
    void jumpPhoneCallPage(String phoneNumber, SimpleOperateListener simpleOperateListener);
}
