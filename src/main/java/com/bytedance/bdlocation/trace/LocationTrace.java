package com.bytedance.bdlocation.trace;

/**
 * One locate attempt: the method that started it and when.
 */
public class LocationTrace {
    public final String method;
    public final long startTime;

    public LocationTrace(String method) {
        this.method = method;
        this.startTime = System.currentTimeMillis();
    }
}
