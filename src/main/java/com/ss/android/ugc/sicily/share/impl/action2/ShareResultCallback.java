/*
 * Receives the ShareEvent that a share action reports on success.
 */
package com.ss.android.ugc.sicily.share.impl.action2;

public interface ShareResultCallback {
    void onResult(ShareEvent event);
}
