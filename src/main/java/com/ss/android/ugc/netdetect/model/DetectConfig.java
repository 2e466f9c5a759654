package com.ss.android.ugc.netdetect.model;

import java.util.LinkedHashMap;

/**
 * The targets of a diagnosis, each written "host:port", and the timeouts of its probes.
 */
public final class DetectConfig {
    public final String[] hosts;
    public long tcpTimeoutMillis = 2000;
    public long icmpTimeoutMillis = 3000;

    public DetectConfig(String[] hosts) {
        this.hosts = hosts;
    }

    /**
     * Targets keyed by their "host:port" text; an entry without a port is probed on port 80.
     */
    public final LinkedHashMap<String, IPPort> targets() {
        LinkedHashMap<String, IPPort> targets = new LinkedHashMap<>();
        for (String host : hosts) {
            int colon = host.lastIndexOf(':');
            if (colon > 0) {
                targets.put(host, new IPPort(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1))));
            } else {
                targets.put(host, new IPPort(host, 80));
            }
        }
        return targets;
    }
}
