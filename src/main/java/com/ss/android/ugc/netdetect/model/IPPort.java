package com.ss.android.ugc.netdetect.model;

/**
 * One probe target: a host (name or address) and a TCP port.
 */
public final class IPPort {
    public final String ip;
    public final int port;

    public IPPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
