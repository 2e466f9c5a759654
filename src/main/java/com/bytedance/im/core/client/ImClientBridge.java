package com.bytedance.im.core.client;

import com.bytedance.im.core.search.FtsDelegate;

/**
 * What the host lends the IM SDK; the full-text search delegate may be null when search is off.
 */
public interface ImClientBridge {
    FtsDelegate getFtsDelegate();
}
