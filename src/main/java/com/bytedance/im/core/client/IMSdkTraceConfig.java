package com.bytedance.im.core.client;

/**
 * Trace switches of the IM SDK, delivered as one settings object.
 */
public class IMSdkTraceConfig {
    public boolean enableNetworkTrace;
    public boolean logCmdUsage;
}
