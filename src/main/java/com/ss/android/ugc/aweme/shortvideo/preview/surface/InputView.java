/*
 * A SurfaceHolder that wraps another and adds no state. Each method forwards to the wrapped holder
 * with the same arguments and returns its result. Callbacks, size, format, keep-screen-on and
 * canvas locking therefore all act on the wrapped holder's surface.
 */
package com.ss.android.ugc.aweme.shortvideo.preview.surface;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The holder PreviewSurfaceView hands out in place of its own: every call goes to the framework
 * holder it wraps.
 */
public class InputView implements SurfaceHolder {
    /**
     * Public and final: callers can reach the wrapped holder directly, and the wrapper never
     * switches to another one.
     */
    public final SurfaceHolder holder;

    public InputView(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void addCallback(Callback callback) {
        // Callbacks register on the wrapped holder, so the framework passes that holder to them,
        // not this wrapper.
        holder.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        holder.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return holder.isCreating();
    }

    @Override
    public void setType(int type) {
        holder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        holder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        holder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        holder.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        holder.setKeepScreenOn(screenOn);
    }

    @Override
    public Canvas lockCanvas() {
        // Every lockCanvas must be paired with unlockCanvasAndPost on the same canvas; both go to
        // the wrapped holder, so the pairing holds through the wrapper.
        return holder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return holder.lockCanvas(dirty);
    }

    /**
     * SurfaceHolder has lockHardwareCanvas only from API 26.
     */
    @Override
    public Canvas lockHardwareCanvas() {
        return holder.lockHardwareCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return holder.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return holder.getSurface();
    }
}
