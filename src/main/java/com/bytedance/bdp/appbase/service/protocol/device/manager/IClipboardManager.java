/*
 * Declares clipboard read and write; both return void and report through listeners, with the read
 * delivering its String through a data-fetch listener.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import com.bytedance.bdp.appbase.service.protocol.operate.SimpleDataFetchListener;
import com.bytedance.bdp.appbase.service.protocol.operate.SimpleOperateListener;

import kotlin.Metadata;

@Metadata
public interface IClipboardManager {
    void getClipboardData(SimpleDataFetchListener<String> simpleDataFetchListener);

    void setClipboardData(String data, SimpleOperateListener simpleOperateListener);
}
