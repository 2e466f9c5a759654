package com.ss.android.ugc.aweme.notice.api.ws.listener;

import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;

/**
 * Registered through WsChannelBridgeService for one (service, method) pair; gets each long-link
 * message of that pair.
 */
public interface ResponseHandler {
    void handle(WsDataHolder wsDataHolder);
}
