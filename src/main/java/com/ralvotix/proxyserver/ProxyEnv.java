package com.ralvotix.proxyserver;

/**
 * What the app gives the proxy server to work with.
 */
public final class ProxyEnv {
    public static volatile StatsListener statsListener;

    private ProxyEnv() {
    }
}
