/*
 * Single-method handler that receives a ResourceCallback listener and returns nothing.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

import com.bytedance.ug.sdk.luckydog.api.resource.ResourceCallback;

public interface ResourceHandler {

    void handle(ResourceCallback listener);
}
