package com.bytedance.vmsdk.worker;

/**
 * The debugger side a JS worker's inspector talks to; handed to the native worker.
 */
public interface InspectorClient {
}
