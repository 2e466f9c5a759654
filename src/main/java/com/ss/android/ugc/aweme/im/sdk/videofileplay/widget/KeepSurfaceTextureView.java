package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A TextureView for the IM video players. It holds one Surface on its SurfaceTexture for the
 * player to draw into, and tells through surfaceAvailable whether that Surface is there. When the
 * caller's listener answers false to onSurfaceTextureDestroyed, the texture and its Surface are
 * kept and put back once the view has a surface again, so the player goes on with the same one.
 */
public class KeepSurfaceTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public boolean surfaceAvailable;
    private SurfaceTexture keptTexture;
    private Surface surface;
    private TextureView.SurfaceTextureListener listener;

    public KeepSurfaceTextureView(Context context) {
        this(context, null);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        super.setSurfaceTextureListener(this);
    }

    /**
     * The caller's listener gets every callback after this view has updated its Surface.
     */
    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        this.listener = surfaceTextureListener;
    }

    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.keptTexture != null && this.keptTexture != surfaceTexture) {
            // Puts the kept texture back; the new one is released by the view.
            setSurfaceTexture(this.keptTexture);
            surfaceTexture = this.keptTexture;
        } else if (this.surface == null) {
            this.surface = new Surface(surfaceTexture);
        }
        this.keptTexture = null;
        this.surfaceAvailable = true;
        if (this.listener != null) {
            this.listener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.listener != null) {
            this.listener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.surfaceAvailable = false;
        boolean release = this.listener == null || this.listener.onSurfaceTextureDestroyed(surfaceTexture);
        if (release) {
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
        } else {
            this.keptTexture = surfaceTexture;
        }
        return release;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (this.listener != null) {
            this.listener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }
}
