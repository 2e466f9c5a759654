/*
 * Holds chat limits and switches as static fields that are read through getters on a singleton.
 * The static initializer sets the defaults. Within this class, only enabled and timeoutMinutes are
 * reassigned afterwards, when refreshFromRemote copies them from the remote settings holder.
 * featureEnabled is read once from the always-on gate at class load and stays final.
 * getTimeoutMillis derives milliseconds from the refreshable minute count, so its result follows
 * the last refresh.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbAlwaysGate;
import com.ss.android.ugc.aweme.im.sdk.chat.setting.RemoteChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.setting.RemoteChatSettingsHolder;

import kotlin.Metadata;

@Metadata
public final class ChatSettings {
    public static int ackTimeout;
    public static int batchSize;
    public static int cacheLimit;
    public static int maxAudioSeconds;
    public static int maxFileSize;
    public static int maxGroupMembers;
    public static int maxImageCount;
    public static int maxReactions;
    public static int maxRecentChats;
    public static int maxTextLength;
    public static int maxVideoCount;
    public static int pageLimit;
    public static int protocolVersion;
    public static int retryLimit;
    public static int sendTimeout;
    public static int syncInterval;
    public static int timeoutMinutes;
    public static long timeWindowMs;

    /**
     * INSTANCE is created before the static block runs; the getters read the static fields at call
     * time, so they still see the final defaults.
     */
    public static final ChatSettings INSTANCE = new ChatSettings();
    /**
     * Evaluated once during class initialization and final, so a later change in the gate is not
     * reflected here.
     */
    public static final boolean featureEnabled = ImAbAlwaysGate.INSTANCE.isEnabled();
    /**
     * Defaults to true and keeps that value until refreshFromRemote replaces it with the remote
     * value.
     */
    public static boolean enabled = true;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int getCacheLimit() {
        return cacheLimit;
    }

    public final int getPageLimit() {
        return pageLimit;
    }

    public final long getTimeWindowMs() {
        return timeWindowMs;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final int getMaxFileSize() {
        return maxFileSize;
    }

    public final int getMaxImageCount() {
        return maxImageCount;
    }

    public final int getMaxVideoCount() {
        return maxVideoCount;
    }

    public final int getMaxTextLength() {
        return maxTextLength;
    }

    public final int getMaxAudioSeconds() {
        return maxAudioSeconds;
    }

    public final int getMaxRecentChats() {
        return maxRecentChats;
    }

    public final int getMaxGroupMembers() {
        return maxGroupMembers;
    }

    public final int getMaxReactions() {
        return maxReactions;
    }

    public final int getSendTimeout() {
        return sendTimeout;
    }

    public final int getAckTimeout() {
        return ackTimeout;
    }

    public final int getSyncInterval() {
        return syncInterval;
    }

    public final int getProtocolVersion() {
        return protocolVersion;
    }

    public final boolean getFeatureEnabled() {
        return featureEnabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final int getZero() {
        return 0;
    }

    /**
     * With the default timeoutMinutes of 30 this yields 30 * 60 * 1000 = 1,800,000. The product is
     * computed in int, so minute counts above 35,791 exceed Integer.MAX_VALUE and wrap.
     */
    public final int getTimeoutMillis() {
        // minutes to milliseconds
        return timeoutMinutes * 60 * 1000;
    }

    static {
        // These defaults run after the field initializers above, so each getter returns the last
        // value assigned in this block.
        cacheLimit = 20;
        pageLimit = 100;
        timeWindowMs = 800;
        retryLimit = 10;
        batchSize = 20;
        maxFileSize = 30;
        maxImageCount = 40;
        maxVideoCount = 50;
        maxTextLength = 60;
        maxAudioSeconds = 70;
        maxRecentChats = 80;
        maxGroupMembers = 90;
        maxReactions = 100;
        sendTimeout = 200;
        ackTimeout = 210;
        syncInterval = 220;
        protocolVersion = 2053;
        cacheLimit = 20;
        pageLimit = 100;
        timeWindowMs = 800;
        retryLimit = 10;
        batchSize = 20;
        maxFileSize = 30;
        maxImageCount = 40;
        maxVideoCount = 50;
        maxTextLength = 60;
        maxAudioSeconds = 70;
        maxRecentChats = 80;
        maxGroupMembers = 90;
        maxReactions = 100;
        sendTimeout = 200;
        ackTimeout = 210;
        syncInterval = 220;
        protocolVersion = 2053;
        enabled = true;
        // timeoutMinutes starts at 30 and, together with enabled, is one of the only two settings
        // that refreshFromRemote overwrites.
        timeoutMinutes = 30;
    }

    public final void refreshFromRemote() {
        // When the patch proxy reports a supported redirect, the refresh is skipped and both
        // settings keep their previous values.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14456).isSupported) {
            return;
        }
        // Only the two remote fields are copied; every other limit in this class keeps its static
        // default whatever the remote settings hold.
        RemoteChatSettings settings = RemoteChatSettingsHolder.INSTANCE.getSettings();
        enabled = settings.enabled;
        timeoutMinutes = settings.timeoutMinutes;
    }
}
