/*
 * Matches messages whose status, as stamped by MessageStatusHelper.updateStatus, is older than the
 * configured timeout, but only while the filter is enabled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.AwemeContentMessage;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class ExpiryMessageFilter implements MessageFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // A message without a parseable update time counts as expired.
    @Override
    public boolean matches(AwemeContentMessage message) {
        boolean expired = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14533);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!ChatSettings.INSTANCE.getEnabled()) {
            return false;
        }
        Message2 chatMessage = message.message;
        String updateTime = MessageStatusHelper.instance.getInfoUpdateTime(chatMessage);
        // A null or empty time falls through to true below, and a present but non-numeric time
        // also matches.
        if (updateTime != null && updateTime.length() != 0) {
            Long updatedAt = StringsKt.toLongOrNull(updateTime);
            // The bound is inclusive: with a 60000 ms timeout, an update 60000 ms ago is still
            // current and one 60001 ms ago matches. A timestamp ahead of the clock gives a
            // negative age, which passes for any timeout of zero or more.
            return updatedAt != null
                    && System.currentTimeMillis() - updatedAt.longValue() <= ChatSettings.INSTANCE.getTimeoutMillis()
                    ? false : expired;
        }
        return true;
    }
}
