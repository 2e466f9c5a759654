/*
 * Sink for tagged log lines, implemented by WsDataLogger and DelegateFactory.ImLogger.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import kotlin.Metadata;

@Metadata
public interface WsLogger {
   void log(String tag, String message);
}
