/*
 * Supplies the dp screen-width threshold for the left-status experiment; getThreshold asks the A/B
 * test client on each call, without caching.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * 已读标签左移的屏宽阈值 (dp)
 */
public final class SendStatusConfig {
    @Group
    public static final int DEFAULT_THRESHOLD = 380;

    public static final SendStatusConfig INSTANCE = new SendStatusConfig();

    public final int getThreshold() {
        return AbTestClient.getInstance().getIntValue(SendStatusConfig.class);
    }
}
