package com.ss.android.ugc.aweme.common;

/**
 * What a model tells its host when a request it sent has finished.
 */
public interface ViewCallback {

    /**
     * called when the request succeeded; the model's data holds the result
     */
    void handleSuccess();

    /**
     * called when the request failed
     */
    void handleError(Exception e);
}
