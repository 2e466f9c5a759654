/*
 * Receives a reported Throwable along with an integer userActionFlowId.
 */
package com.ss.android.bytedcert.callback;

public interface ErrorCallback {
    void onError(Throwable exception, int userActionFlowId);
}
