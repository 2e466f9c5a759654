/*
 * Hook for reporting the ws connection state on a timer.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import kotlin.Metadata;

@Metadata
public interface WsReportService {
    void timerReportWsState();
}
