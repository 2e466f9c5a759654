package com.bytedance.frameworks.baselib.network.http.ok3.impl.dns;

/**
 * The waiter of an HTTP DNS lookup that a DnsRecord keeps with the host it asked for.
 */
public interface HttpDnsCallback {
}
