/*
 * Wraps an Android SurfaceTexture bound to a GL texture id and tracks whether it is attached to a
 * GL context. createTexture builds both and forwards frame-available events to frameListener.
 * updateTexture latches the newest image, running a pending attach first. releaseTexture frees
 * both. attachToGl and detachFromGl change glState only when the state actually flips.
 */
package com.ss.android.vesdk;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import com.ss.android.medialib.gl.TextureUtils;
import com.ss.android.vesdk.texture.VESurfaceTexture;

public class ExternalTexture {
    public enum GlAttachState {
        Attached,
        Detached
    }

    public int textureId;
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public float[] transformMatrix = new float[16];
    public boolean attachPending;
    public GlAttachState glState = GlAttachState.Detached;

    public void genTextureId() {
        textureId = TextureUtils.createTextureId();
    }

    /**
     * A pending attach runs here, on the thread that latches the image, because attachToGLContext
     * binds to the calling thread's current GL context.
     */
    public void updateTexture() {
        if (attachPending) {
            attachToGl();
            attachPending = false;
        }
        surfaceTexture.updateTexImage();
    }

    public void createTexture() {
        textureId = TextureUtils.createTextureId();
        surfaceTexture = new VESurfaceTexture(textureId);
        // The listener reads frameListener at each callback, so it can be set or replaced after
        // the texture is created.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                if (frameListener != null) {
                    frameListener.onFrameAvailable(surfaceTexture);
                }
            }
        });
    }

    /**
     * Repeated calls do nothing once both fields are cleared; a textureId of 0 means there is no
     * texture to delete.
     */
    public void releaseTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != 0) {
            TextureUtils.deleteTexture(textureId);
            textureId = 0;
        }
    }

    public boolean detachFromGl() {
        if (GlAttachState.Attached == glState) {
            surfaceTexture.detachFromGLContext();
            glState = GlAttachState.Detached;
            return true;
        }
        return false;
    }

    public boolean attachToGl() {
        if (GlAttachState.Detached == glState) {
            surfaceTexture.attachToGLContext(textureId);
            glState = GlAttachState.Attached;
            return true;
        }
        return false;
    }

    /**
     * @return timestamp of the latest image from the surface texture in milliseconds, estimated against
     * the closest of three clocks, or -1 if there is no surface texture.
     */
    public double getFrameTimestamp() {
        if (surfaceTexture == null)
            return -1;
        // Example: if now is 5,000,000,000 ns and the frame timestamp lies 2,000,000 ns from the
        // nearest clock, the result is 4998.0 ms on the System.nanoTime timeline.
        long now = System.nanoTime();
        long minDelta;
        minDelta = Math.abs(now - surfaceTexture.getTimestamp());
        minDelta = Math.min(minDelta, Math.abs(SystemClock.elapsedRealtimeNanos() - surfaceTexture.getTimestamp()));
        minDelta = Math.min(minDelta, Math.abs(SystemClock.uptimeMillis() * 1000000 - surfaceTexture.getTimestamp()));
        return (now - minDelta) / 1000000.0;
    }

    public void createTextureWithFlag(boolean shouldLock) {
        // Sets only the surface texture; textureId and the frame forwarding to frameListener are
        // left as they were.
        surfaceTexture = new VESurfaceTexture(shouldLock);
    }
}
