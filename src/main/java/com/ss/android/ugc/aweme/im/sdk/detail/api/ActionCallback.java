/*
 * Callback that reports completion through onDone and a chosen integer through onSelect.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import kotlin.Metadata;

@Metadata
public interface ActionCallback {
    void onDone();

    void onSelect(int i);
}
