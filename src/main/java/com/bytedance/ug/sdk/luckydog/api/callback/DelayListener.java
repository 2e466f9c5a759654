/*
 * Single-method callback that receives a delay value as a long.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

public interface DelayListener {

    void onDelay(long delayMillis);
}
