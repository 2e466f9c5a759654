/*
 * Pair of callbacks for a backflow outcome: onAccept when it is accepted and onReject when it is
 * rejected.
 */
package com.ss.android.ugc.sicily.share.api.backflow;

import kotlin.Metadata;

@Metadata
public interface BackflowCallback {
    void onAccept();

    void onReject();
}
