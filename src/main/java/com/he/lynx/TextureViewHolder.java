/*
 * Adapts a TextureView to the SurfaceHolder interface, so code that expects a holder can render
 * into the view's texture. It listens for the view's texture events, wraps the current
 * SurfaceTexture in a Surface, and passes creation and size changes to one registered callback.
 * The holder keeps its SurfaceTexture across destroy events and reattaches it when the view offers
 * a new one, until releaseSurfaceTexture frees it. The textureView's monitor guards the
 * surfaceTexture field. The drawing and sizing members of SurfaceHolder do nothing or return null
 * or false.
 */
package com.he.lynx;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.lynx.tasm.base.LLog;

public final class TextureViewHolder implements SurfaceHolder, TextureView.SurfaceTextureListener {
  /**
   * Only one callback is held, so addCallback replaces any earlier one.
   */
  public SurfaceHolder.Callback callback;
  public Surface surface;
  public final TextureView textureView;
  public SurfaceTexture surfaceTexture;

  public TextureViewHolder(TextureView textureView) {
    this.textureView = textureView;
    // If the view already has a texture, it is wrapped at once; otherwise surface stays null until
    // onSurfaceTextureAvailable runs.
    textureView.setSurfaceTextureListener(this);
    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
    if (surfaceTexture != null) {
      try {
        this.surface = new Surface(surfaceTexture);
        this.surfaceTexture = surfaceTexture;
      } catch (Throwable e) {
        LLog.e("TextureViewHolder", "init TextureViewHolder failed by SurfaceTexture");
      }
    }
  }

  @Override // android.view.SurfaceHolder
  public void addCallback(SurfaceHolder.Callback callback) {
    this.callback = callback;
  }

  @Override // android.view.SurfaceHolder
  public Surface getSurface() {
    return this.surface;
  }

  public void releaseSurfaceTexture() {
    synchronized (this.textureView) {
      SurfaceTexture surfaceTexture = this.surfaceTexture;
      if (surfaceTexture != null) {
        try {
          surfaceTexture.release();
        } catch (Throwable e) {
          LLog.e("TextureViewHolder", "releaseSurfaceTexture failed by SurfaceTexture");
        }
        // Once the field is null, a later onSurfaceTextureDestroyed returns true and
        // onSurfaceTextureAvailable adopts the incoming texture.
        this.surfaceTexture = null;
      }
    }
  }

  @Override // android.view.SurfaceHolder
  public void removeCallback(SurfaceHolder.Callback callback) {
    // The callback is cleared whatever argument is passed.
    this.callback = null;
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    boolean z;
    // The texture retained by this holder is kept alive; it is released in releaseSurfaceTexture().
    synchronized (this.textureView) {
      // Returning false for the retained texture tells TextureView not to release it; the view
      // releases any other texture itself.
      z = this.surfaceTexture != surfaceTexture;
    }
    return z;
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    SurfaceHolder.Callback callback = this.callback;
    if (callback != null) {
      // The format argument is always passed as 0.
      callback.surfaceChanged(this, 0, i, i2);
    }
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }

  @Override // android.view.SurfaceHolder
  public boolean isCreating() {
    return false;
  }

  @Override // android.view.SurfaceHolder
  public Rect getSurfaceFrame() {
    return null;
  }

  @Override // android.view.SurfaceHolder
  public Canvas lockCanvas() {
    return null;
  }

  @Override // android.view.SurfaceHolder
  public void setFixedSize(int i, int i2) {
  }

  @Override // android.view.SurfaceHolder
  public void setSizeFromLayout() {
  }

  @Override // android.view.SurfaceHolder
  public void setType(int i) {
  }

  @Override // android.view.TextureView.SurfaceTextureListener
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
    synchronized (this.textureView) {
      // Reattach the retained texture instead of adopting the new one.
      if (this.surfaceTexture != null && this.surfaceTexture != surfaceTexture) {
        try {
          // Swapping the retained texture back into the view; the return skips making a new
          // Surface and skips the surfaceCreated callback.
          this.textureView.setSurfaceTexture(this.surfaceTexture);
          return;
        } catch (Throwable e) {
          // If reattaching fails, the holder releases the old texture and adopts the new one below.
          releaseSurfaceTexture();
          LLog.e("TextureViewHolder", "onSurfaceTextureAvailable failed by SurfaceTexture");
        }
      }
    }
    // The previous Surface is released before the new texture is wrapped, and surfaceCreated fires
    // only after both surface and surfaceTexture are updated.
    Surface oldSurface = this.surface;
    if (oldSurface != null) {
      oldSurface.release();
    }
    this.surface = new Surface(surfaceTexture);
    synchronized (this.textureView) {
      this.surfaceTexture = surfaceTexture;
    }
    SurfaceHolder.Callback callback = this.callback;
    if (callback != null) {
      callback.surfaceCreated(this);
    }
  }

  @Override // android.view.SurfaceHolder
  public Canvas lockCanvas(Rect rect) {
    return null;
  }

  @Override // android.view.SurfaceHolder
  public void setFormat(int i) {
  }

  @Override // android.view.SurfaceHolder
  public void setKeepScreenOn(boolean z) {
  }

  @Override // android.view.SurfaceHolder
  public void unlockCanvasAndPost(Canvas canvas) {
  }
}
