/*
 * Declares a single no-argument callback, onAction, with no result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import kotlin.Metadata;

@Metadata
public interface ChatCallback {
    void onAction();
}
