/*
 * Matches a message when the filter is enabled and its item is either absent from AwemeCache or
 * outdated against the state stored on the message. isOutdated compares the code stored by
 * MessageStatusHelper.updateStatus with the code getStatusCode computes now for the cached Aweme.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.AwemeCache;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.AwemeContentMessage;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageFilter;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CacheMessageFilter implements MessageFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean matches(AwemeContentMessage message) {
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14532);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Disabled settings give false. Otherwise a cached, current item gives false and anything
        // else gives true, and because isCached counts placeholder entries, a placeholder key
        // still goes on to isOutdated.
        return !ChatSettings.INSTANCE.getEnabled() || AwemeCache.instance.isCached(message.itemId) && !isOutdated(message) ? false : matched;
    }

    // True when the cached item's status code differs from the one stored on the message.
    private final boolean isOutdated(AwemeContentMessage msg) {
        boolean outdated = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14531);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AwemeCache awemeCache = AwemeCache.instance;
        String itemId = msg.itemId;
        Aweme aweme = awemeCache.getAweme(itemId == null ? "" : itemId);
        boolean stateValid = MessageStatusHelper.instance.isStateValid(msg.message);
        // With no real Aweme cached, a valid or missing stored state counts as outdated, while an
        // invalid stored state does not.
        if (aweme == null && stateValid) {
            return true;
        }
        Object storedState = msg.message.getLocalExt().get(MessageStatusHelper.instance.getStateKey());
        // For example, a stored state of "3" and a cached Aweme whose code is now 0 compare
        // unequal, so the message is outdated.
        return !(aweme instanceof Aweme) || Intrinsics.areEqual(storedState, String.valueOf(MessageStatusHelper.instance.getStatusCode(aweme))) ? false : outdated;
    }
}
