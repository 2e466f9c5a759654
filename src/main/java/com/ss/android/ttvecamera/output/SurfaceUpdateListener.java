package com.ss.android.ttvecamera.output;

import android.graphics.SurfaceTexture;

/**
 * Told when an output's SurfaceTexture is replaced by one given from outside.
 */
public interface SurfaceUpdateListener {
    void updateSurfaceTexture(SurfaceTexture surfaceTexture, boolean needStartPreview);
}
