/*
 * Callbacks for a publish: one when it starts, one with its result message.
 */
package com.ss.android.ugc.sicily.publishapi.data;

public interface PublishListener {
    void onPublishStart();
    void onPublishResult(String message);
}
