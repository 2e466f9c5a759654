package com.ss.android.ugc.aweme.im.service;

/**
 * A live room as the host live module hands it to the notice banner.
 */
public interface LiveRoom {
}
