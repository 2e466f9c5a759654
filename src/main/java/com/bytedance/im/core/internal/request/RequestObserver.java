/*
 * Callbacks for when a packet is added and when it is removed.
 */
package com.bytedance.im.core.internal.request;

public interface RequestObserver {
    void onRequestRemoved(ImPacket packet);

    void onRequestAdded(ImPacket packet);
}
