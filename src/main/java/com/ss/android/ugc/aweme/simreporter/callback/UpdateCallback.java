package com.ss.android.ugc.aweme.simreporter.callback;

/**
 * Attached to a response report by whoever may still add to it before it is sent.
 */
public interface UpdateCallback {
}
