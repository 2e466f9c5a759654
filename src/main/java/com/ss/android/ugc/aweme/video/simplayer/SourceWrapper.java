package com.ss.android.ugc.aweme.video.simplayer;

/**
 * Extra data a player keeps with the source it is preparing.
 */
public interface SourceWrapper {
    Object getData();
}
