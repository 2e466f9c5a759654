package com.ss.android.ugc.aweme.base.api.common.callback;

/**
 * Receives the outcome of an API call that a caller hands on for logging.
 */
public interface ApiCallback {
}
