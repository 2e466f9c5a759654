/*
 * Finalization calls close, so an instance collected without being closed still gets closed.
 */
package com.bytedance.zstd;

public abstract class SharedDictBase extends AutoCloseBase{
    @Override
    public void finalize() {
        this.close();
    }
}
