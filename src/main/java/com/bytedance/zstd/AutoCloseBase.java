package com.bytedance.zstd;

import java.io.Closeable;

/**
 * Base of the zstd objects that hold native memory: they free it in close.
 */
public abstract class AutoCloseBase implements Closeable {
    @Override
    public abstract void close();
}
