/*
 * Marker subtype of PreloadDelegate that adds no methods of its own.
 */
package com.ss.android.ugc.aweme.video.preload;

public abstract interface ExtendedPreloadDelegate extends com.ss.android.ugc.aweme.video.preload.PreloadDelegate {
}
