/*
 * Gives cards and providers the shared visibility test that is used to pick the first one that can
 * be shown.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import kotlin.Metadata;

@Metadata
public interface LocalCardItem {
    boolean isVisible();
}
