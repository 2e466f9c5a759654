/*
 * Zero-argument factory building the send view model's request cache, a new LruCache from string
 * key to RedPacketSendRequest on each invoke.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import android.util.LruCache;

import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PacketCacheProvider extends Lambda<LruCache<String, RedPacketSendRequest>> implements Function0<LruCache<String, RedPacketSendRequest>> {
    public static final PacketCacheProvider INSTANCE = new PacketCacheProvider();

    public PacketCacheProvider() {
        super(0);
    }

    public final LruCache<String, RedPacketSendRequest> invoke() {
        // Max size 10 with the default entry size of 1, so an eleventh key evicts the least
        // recently used request.
        return new LruCache<>(10);
    }
}
