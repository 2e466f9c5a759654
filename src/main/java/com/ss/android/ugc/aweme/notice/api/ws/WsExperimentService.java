/*
 * Experiment hooks for the ws layer; ExperimentServiceImpl returns a no-op detection listener and
 * ignores connectWsOnMessageSend.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import kotlin.Metadata;

import com.ss.android.ugc.aweme.notice.api.ws.detect.TTNetDetectListener;

@Metadata
public interface WsExperimentService {
   TTNetDetectListener getTTNetDetectListener();
   void connectWsOnMessageSend(boolean connected, String path);
}
