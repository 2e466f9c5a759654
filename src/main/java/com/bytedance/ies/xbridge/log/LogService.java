package com.bytedance.ies.xbridge.log;

/**
 * A log service a host gives the bridge.
 */
public interface LogService {
}
