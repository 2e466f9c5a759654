/*
 * Contract for a handler that takes a schema string and reports the outcome of handling it through
 * a BackflowCallback.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing;

import com.ss.android.ugc.sicily.share.api.backflow.BackflowCallback;

import kotlin.Metadata;

@Metadata
public interface BackflowHandler {
    void dispatch(String schema, BackflowCallback callback);
}
