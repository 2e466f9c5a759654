/*
 * Single-method callback with no arguments and no result, invoked to refresh.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

public interface Refresher {

    void refresh();
}
