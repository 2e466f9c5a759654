/*
 * Delivers camera frames as an OpenGL texture. A SurfaceTexture built on textureId receives the
 * camera stream through previewSurface. applySize picks the buffer size and registers a frame
 * listener. Each frame that arrives becomes a CameraFrame carrying the texture id, sensor
 * orientation, transform matrix and timestamp, and goes to dispatchFrame. A second surface,
 * outputSurface, is taken from the builder, returned on request and released here.
 */
package com.ss.android.ttvecamera.output;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.view.Surface;

import com.ss.android.ttvecamera.CameraBase;
import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public class TextureOutput extends FrameOutput {

    public Surface previewSurface;
    public SurfaceTexture surfaceTexture;
    public Surface outputSurface;

    public int textureId;
    /**
     * This one 4x4 array is reused for every frame, so each CameraFrame is given the same array,
     * which is refilled on the next frame.
     */
    public float[] transformMatrix = new float[16];

    public TextureOutput(OutputParams.Builder builder, CameraBase camera) {
        super(builder, camera);

        this.surfaceTexture = builder.surfaceTexture;
        this.textureId = builder.textureId;
        // The preview Surface wraps the builder's SurfaceTexture, so the two share one buffer
        // queue.
        this.previewSurface = new Surface(builder.surfaceTexture);
        this.outputSurface = builder.outputSurface;
    }

    @Override
    public Surface getPreviewSurface() {
        return previewSurface;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public Surface getOutputSurface() {
        return outputSurface;
    }

    @Override
    public void release() {
        // Surfaces are nulled after release, so a second release call skips them. The
        // SurfaceTexture itself is not released here.
        super.release();
        if (null != previewSurface) {
            previewSurface.release();
            previewSurface = null;
        }
        if (null != outputSurface) {
            outputSurface.release();
            outputSurface = null;
        }
    }

    @Override
    public void createSurfaces() {
        // The old Surface and SurfaceTexture are released before new ones are made on the same
        // textureId. openLock is then told about the new texture, so it can attach it.
        if (null != previewSurface) {
            previewSurface.release();
        }

        if (null != surfaceTexture) {
            surfaceTexture.release();
        }

        surfaceTexture = new SurfaceTexture(textureId);
        previewSurface = new Surface(surfaceTexture);
        openLock.onSurfaceTextureCreated(surfaceTexture);
    }

    @Override
    public void updateSurfaceTexture(SurfaceTexture surfaceTexture, boolean needStartPreview) {}

    private void setFrameListener(SurfaceTexture.OnFrameAvailableListener listener) {
        // Frame callbacks run on params.handler. This needs a non-null surfaceTexture.
        surfaceTexture.setOnFrameAvailableListener(listener, params.handler);
    }

    @Override
    public int getOutputType() {
        return 16;
    }

    @Override
    public int chooseSize(StreamConfigurationMap map, TEFrameSizei previewSize) {
        return applySize(toFrameSizes(map.getOutputSizes(SurfaceTexture.class)), previewSize);
    }

    @Override
    public int applySize(List<TEFrameSizei> sizes, TEFrameSizei pSize) {
        // frameSize changes only when candidates exist. With a null or empty list, the current
        // frameSize is kept and still applied to the buffer.
        if (null != sizes && sizes.size() > 0) {
            frameSize = CameraUtils.findClosestSize(sizes, frameSize);
        }
        // The buffer size must be set before frames arrive, so the texture produces images at the
        // chosen size.
        surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);
        setFrameListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // A null params, as after release, drops the frame instead of failing on the
                // orientation lookup.
                if (null == params) {
                    return;
                }

                surfaceTexture.getTransformMatrix(transformMatrix);
                int width = frameSize.width;
                int height = frameSize.height;
                long timestamp = surfaceTexture.getTimestamp();
                // Width and height come from the chosen frameSize, not from the texture, and the
                // timestamp is the SurfaceTexture's own frame time.
                CameraFrame frame = new CameraFrame(width, height, timestamp);
                frame.init(textureId, params.getSensorOrientation(), transformMatrix,
                        mode, params.modePriority);
                dispatchFrame(frame);
            }
        });
        return 0;
    }
}
