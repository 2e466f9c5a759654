package com.ss.android.ugc.aweme.im.sdk.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * A TextureView listener whose callbacks do nothing, so a subclass overrides only those it needs.
 * A destroyed SurfaceTexture is left to the TextureView to release.
 */
public abstract class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
