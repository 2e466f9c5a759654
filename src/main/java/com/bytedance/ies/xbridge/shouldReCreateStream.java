package com.bytedance.ies.xbridge;

/**
 * Walks the keys of bridge parameters once.
 */
public interface shouldReCreateStream {
    boolean hasNext();

    String next();
}
