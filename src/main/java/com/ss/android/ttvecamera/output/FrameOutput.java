package com.ss.android.ttvecamera.output;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import com.ss.android.ttvecamera.CameraBase;
import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.vendor.SurfaceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * One output of a camera session: chooses its frame size among the sizes the camera offers, owns
 * the surfaces the camera draws into and hands the frames on to the camera.
 */
public abstract class FrameOutput {
    /**
     * Told when an output creates a new SurfaceTexture.
     */
    public interface SurfaceCallback {
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);
    }

    /**
     * Lets a capture mode pick the frame size; null leaves the choice to the output.
     */
    public interface ModeHandler {
        TEFrameSizei selectSize(List<TEFrameSizei> sizes);
    }

    public final CameraBase camera;
    public OutputParams params;
    public TEFrameSizei frameSize;
    public int mode;
    public SurfaceCallback openLock;
    public ModeHandler modeHandler;
    public SurfaceRegistry surfaceConfig;
    public long frameCount;

    public FrameOutput(OutputParams.Builder builder, CameraBase camera) {
        this.camera = camera;
        this.params = builder.params;
        this.frameSize = builder.frameSize;
        this.mode = builder.mode;
        this.openLock = builder.openLock;
        this.modeHandler = builder.modeHandler;
    }

    public Surface getPreviewSurface() {
        return null;
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public Surface getOutputSurface() {
        return null;
    }

    public int getTextureId() {
        return -1;
    }

    /**
     * Stops the frames: those arriving afterwards are dropped.
     */
    public void release() {
        params = null;
    }

    public void notifyFrame() {
        frameCount++;
    }

    public abstract void createSurfaces();

    public abstract void updateSurfaceTexture(SurfaceTexture surfaceTexture, boolean needStartPreview);

    public abstract int getOutputType();

    public int getType() {
        return getOutputType();
    }

    public abstract int chooseSize(StreamConfigurationMap map, TEFrameSizei previewSize);

    public abstract int applySize(List<TEFrameSizei> sizes, TEFrameSizei previewSize);

    public static List<TEFrameSizei> toFrameSizes(Size[] sizes) {
        List<TEFrameSizei> frameSizes = new ArrayList<>();
        if (sizes != null) {
            for (Size size : sizes) {
                frameSizes.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
            }
        }
        return frameSizes;
    }

    public void dispatchFrame(CameraFrame frame) {
        if (params == null) {
            return;
        }
        camera.onFrame(frame);
    }
}
