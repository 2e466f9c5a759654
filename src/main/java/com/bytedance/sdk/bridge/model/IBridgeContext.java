package com.bytedance.sdk.bridge.model;

import android.app.Activity;

import com.bytedance.sdk.bridge.c.c_2;

/**
 * One bridge call as its handler sees it: the reply goes back to the page through callback.
 */
public interface IBridgeContext {
    void callback(c_2 result);

    /** The activity of the page that made the call, or null when it is gone. */
    Activity getActivity();
}
