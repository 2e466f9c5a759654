package com.bytedance.sdk.passport.model.base;

/**
 * The common part of a parsed passport answer: its error code and message, and whether the
 * server asks to show the message to the user or to try the call again.
 */
public class ModelBase {
    public int errorCode;
    public String message;
    public boolean promptNeeded;
    public boolean retryNeeded;

    public boolean isPromptNeeded() {
        return promptNeeded;
    }

    public boolean isRetryNeeded() {
        return retryNeeded;
    }
}
