package com.ss.android.ugc.aweme.lego.component;

import kotlin.Metadata;

/**
 * Receives ExceptionMsg values, one per onMessage call.
 */
@Metadata
public interface MessageListener {
    void onMessage(ExceptionMsg exceptionMsg);
}
