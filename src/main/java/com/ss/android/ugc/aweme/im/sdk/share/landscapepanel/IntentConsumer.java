/*
 * Callback with a single method that receives an Intent.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Intent;

import kotlin.Metadata;

@Metadata
public interface IntentConsumer {
    void accept(Intent intent);
}
