/*
 * Records the steps of one locate attempt as timestamped text lines. Each start, stop or error is
 * appended to one list while holding the object's lock, whichever thread reports it.
 */
package com.bytedance.bdlocation.trace;

import com.bytedance.bdlocation.client.BDLocationException;

import java.util.ArrayList;
import java.util.List;

/**
 * One locate attempt: the method that started it and when.
 */
public class LocationTrace {
    public final String method;
    /**
     * Wall-clock milliseconds at construction, which getStartTimeMs also returns.
     */
    public final long startTime;

    public LocationTrace(String method) {
        this.method = method;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * The steps of the attempt in order, each as "time method event".
     */
    public final List<String> steps = new ArrayList<>();

    public long getStartTimeMs() {
        return startTime;
    }

    /**
     * Logs under the method given at construction, while onLocateError uses the method passed in.
     * Both read the exception's message, so a null exception throws.
     */
    public synchronized void addTraceInfo(BDLocationException exception) {
        steps.add(System.currentTimeMillis() + " " + method + " error " + exception.getMessage());
    }

    public synchronized void onLocateStart(String method) {
        steps.add(System.currentTimeMillis() + " " + method + " start");
    }

    public synchronized void onLocateStop(String method) {
        steps.add(System.currentTimeMillis() + " " + method + " stop");
    }

    public synchronized void onLocateError(String method, BDLocationException exception) {
        steps.add(System.currentTimeMillis() + " " + method + " error " + exception.getMessage());
    }
}
