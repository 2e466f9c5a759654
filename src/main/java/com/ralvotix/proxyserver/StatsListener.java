package com.ralvotix.proxyserver;

import com.ralvotix.proxyserver.db.ProxyGroup;

/**
 * Hears, on the main thread, the bytes one job of the proxy server moved: those it downloaded,
 * those it served to a player and those the cache now holds.
 */
public interface StatsListener {
    void onStats(ProxyGroup group, String source, long downloadedBytes, long servedBytes, long cachedBytes);
}
