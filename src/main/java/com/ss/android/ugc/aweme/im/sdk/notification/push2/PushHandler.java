/*
 * Callback that processes one InnerPushMessage; InAppPushManager picks one by the message's
 * method.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import kotlin.Metadata;

@Metadata
public interface PushHandler {
    void handle(InnerPushMessage innerPushMessage);
}
