/*
 * Declares registration of listeners that receive each screen capture as a file path and a
 * timestamp, with a separate CpApi registration channel.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager;

import kotlin.Metadata;

@Metadata
public interface ICaptureScreenManager {

    @Metadata
    public interface CaptureScreenListener {
        void onCaptureScreen(String path, long timestamp);
    }

    void registerCaptureScreenListener(CaptureScreenListener captureScreenListener);

    void registerCpApiCaptureScreenListener(CaptureScreenListener captureScreenListener);

    void unregisterCaptureScreenListener(CaptureScreenListener captureScreenListener);

    /**
     * Takes no listener, unlike the general unregister, so callers do not pass back the instance
     * they registered.
     */
    void unregisterCpApiCaptureScreenListener();
}
