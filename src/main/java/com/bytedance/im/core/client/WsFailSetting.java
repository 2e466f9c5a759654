package com.bytedance.im.core.client;

/**
 * When to stop trying ws and send by HTTP: after maxWsFailCount fallbacks to HTTP within
 * wsFailCheckSeconds, ws is skipped for wsDiscardInterval seconds. A count of zero or less turns
 * this off.
 */
public class WsFailSetting {
    public int maxWsFailCount;
    public long wsFailCheckSeconds;
    public long wsDiscardInterval;
}
