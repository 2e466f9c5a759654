/*
 * Supplies a single int value on demand.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface IntProvider {
    int getValue();
}
