package com.ss.android.ugc.aweme.im.service.service;

/**
 * Told by the IM bar at the bottom of the video detail page what the user did with it.
 */
public interface DetailBottomCallback {
}
