/*
 * Adds hooks for one locate attempt to the client's result callback: onStart receives its
 * LocationTrace, onStop ends it, and per-method hooks report start, change, stop and error.
 */
package com.bytedance.bdlocation.trace;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationException;

/**
 * Follows the steps of a locate attempt, besides its result.
 */
public interface TraceCallback extends BDLocationClient.Callback {
    void onStart(LocationTrace trace);

    void onStop();

    void onLocateStart(String method);

    void onLocateStop(String method);

    void onLocateChange(String method, BDLocation location);

    void onLocateError(String method, BDLocationException exception);
}
