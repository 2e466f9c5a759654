/*
 * Callbacks for the lifecycle of a locate attempt, keyed by a source or method string;
 * LocationTraceCallback forwards only errors to it.
 */
package com.ss.android.ugc.aweme.location;

public interface LocationStateListener {
    /**
     * 定位开始
     */
    public void onStart(String source);

    /**
     * 定位结果更新
     */
    public void onLocateResult(String source, boolean success);

    /**
     * 定位失败
     */
    public void onError(String source, LocationError err);

    /**
     * 定位停止
     */
    public void onStop(String method);
}
