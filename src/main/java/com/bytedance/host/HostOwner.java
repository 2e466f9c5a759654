package com.bytedance.host;

/**
 * An object that works within a host and hands it to the objects it makes.
 */
public interface HostOwner {
    Host getHost();
}
