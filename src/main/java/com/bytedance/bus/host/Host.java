package com.bytedance.bus.host;

/**
 * A screen or service that components bind to.
 */
public interface Host {
    ExtendableContext getExtendableContext();
}
