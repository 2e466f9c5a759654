package com.bytedance.host;

/**
 * Makes the object registered for a class when a host is asked for it.
 */
public interface HostProvider {
    Object provide(Host host);
}
