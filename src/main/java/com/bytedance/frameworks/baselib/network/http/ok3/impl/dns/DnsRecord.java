/*
 * Holds a host, its callback and a creation timestamp; ordering by that timestamp, newest first,
 * lets sorted sets keep records from newest to oldest and treat equal timestamps as the same
 * record.
 */
package com.bytedance.frameworks.baselib.network.http.ok3.impl.dns;

import java.io.Serializable;

public class DnsRecord implements Serializable, Comparable<DnsRecord> {

    public String host;
    public HttpDnsCallback mHttpDnsCallback;
    public long timestamp;
    public boolean localDnsExpired;

    public String getHost() {
        return host;
    }

    public boolean isLocalDnsExpired() {
        return localDnsExpired;
    }

    @Override
    public int compareTo(DnsRecord another) {
        if (another.timestamp == timestamp)
            return 0;
        // E.g. this.timestamp 200 against 100 returns -1, so the newer record sorts first.
        return another.timestamp < timestamp ? -1 : 1;
    }

    public DnsRecord(String host, HttpDnsCallback mHttpDnsCallback, boolean localDnsExpired) {
        this.host = host;
        this.mHttpDnsCallback = mHttpDnsCallback;
        this.timestamp = System.currentTimeMillis();
        this.localDnsExpired = localDnsExpired;
    }
}
