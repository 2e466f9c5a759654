package com.ss.android.vesdk.texture;

import android.graphics.SurfaceTexture;

/**
 * The editor's surface texture. Made on a texture it is attached at once; made with a lock flag it
 * starts detached from any GL context, and with the flag set, frame updates and release are
 * serialised so that they can come from different threads.
 */
public class VESurfaceTexture extends SurfaceTexture {
    private final boolean shouldLock;
    private final Object lock = new Object();

    public VESurfaceTexture(int texName) {
        super(texName);
        this.shouldLock = false;
    }

    public VESurfaceTexture(boolean shouldLock) {
        super(false);
        this.shouldLock = shouldLock;
    }

    @Override
    public void updateTexImage() {
        if (shouldLock) {
            synchronized (lock) {
                super.updateTexImage();
            }
        } else {
            super.updateTexImage();
        }
    }

    @Override
    public void release() {
        if (shouldLock) {
            synchronized (lock) {
                super.release();
            }
        } else {
            super.release();
        }
    }
}
