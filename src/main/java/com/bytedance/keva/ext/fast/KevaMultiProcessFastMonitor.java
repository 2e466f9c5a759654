package com.bytedance.keva.ext.fast;

/**
 * Told of the events and failures of the multi-process Keva repos, by repo tag.
 */
public interface KevaMultiProcessFastMonitor {
    void monitor(String kevaTag, String event, Throwable throwable);
}
