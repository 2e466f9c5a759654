package com.ss.android.ugc.sicily.sticker.api;

/**
 * Gives the play position, in milliseconds, that sticker touches are matched against.
 */
public interface TimeSource {
    long getTimestamp();
}
