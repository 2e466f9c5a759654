/*
 * Callback that is notified once when the preloaded first page is filled.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import kotlin.Metadata;

@Metadata
public interface PreloadListener {
    void onClear();
}
