/*
 * Texture output for video that works like TextureOutput, with four differences. One frame
 * listener is kept as a field and re-registered whenever the texture changes. A caller can swap in
 * its own SurfaceTexture through updateSurfaceTexture. Size selection can merge MediaRecorder
 * sizes or defer to a mode handler. notifyFrame can push a frame by hand. Every frame also carries
 * surfaceConfig.
 */
package com.ss.android.ttvecamera.output;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.util.Size;
import android.view.Surface;

import com.ss.android.ttvecamera.CameraBase;
import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public class VideoTextureOutput extends FrameOutput {

    public Surface previewSurface;
    public SurfaceTexture surfaceTexture;

    public int textureId;
    public float[] transformMatrix = new float[16];

    public VideoTextureOutput(OutputParams.Builder builder, CameraBase camera) {
        super(builder, camera);

        this.surfaceTexture = builder.surfaceTexture;
        this.textureId = builder.textureId;
        // The preview Surface wraps the builder's texture. createSurfaces and updateSurfaceTexture
        // later replace both objects.
        this.previewSurface = new Surface(surfaceTexture);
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
    public int getTextureId() {
        return textureId;
    }

    @Override
    public void release() {
        super.release();
        if (null != previewSurface) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    @Override
    public void notifyFrame() {
        super.notifyFrame();

        // Calls the listener directly with the current texture, so a frame is dispatched without
        // waiting for the texture's own frame-available callback.
        frameListener.onFrameAvailable(surfaceTexture);
    }

    @Override
    public void createSurfaces() {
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
    public void updateSurfaceTexture(SurfaceTexture surfaceTexture, boolean needStartPreview) {
        // The caller's texture replaces the current one, and the old Surface and texture are
        // released. The output then owns the new texture until the next swap or createSurfaces.
        if (null != previewSurface) {
            previewSurface.release();
        }

        if (null != this.surfaceTexture) {
            this.surfaceTexture.release();
        }

        this.surfaceTexture = surfaceTexture;
        previewSurface = new Surface(this.surfaceTexture);
        // A newly supplied texture has no listener of this output's own, so frames would not be
        // dispatched without re-registering.
        setFrameListener(frameListener);

        // Only open locks that implement SurfaceUpdateListener hear about the swap, and they get
        // the caller's needStartPreview flag.
        if (openLock != null && openLock instanceof SurfaceUpdateListener) {
            ((SurfaceUpdateListener) openLock).updateSurfaceTexture(this.surfaceTexture, needStartPreview);
        }
    }

    private void setFrameListener(SurfaceTexture.OnFrameAvailableListener listener) {
        surfaceTexture.setOnFrameAvailableListener(listener, params.handler);
    }

    @Override
    public int getOutputType() {
        return 1;
    }

    @Override
    public int chooseSize(StreamConfigurationMap map, TEFrameSizei previewSize) {
        Size[] surfaceSizes = map.getOutputSizes(SurfaceTexture.class);
        int ret;
        // With MediaRecorder in use, candidates come from CameraUtils.mergeSizes over the
        // SurfaceTexture and MediaRecorder size lists, so the choice reflects both consumers.
        if (params.videoConfig.useMediaRecorder) {
            List<TEFrameSizei> recorderSizeList = toFrameSizes(map.getOutputSizes(MediaRecorder.class));
            List<TEFrameSizei> surfaceTextureSizeList = toFrameSizes(surfaceSizes);
            List<TEFrameSizei> supportedVideoSizeList =
                    CameraUtils.mergeSizes(surfaceTextureSizeList, recorderSizeList);
            ret = applySize(supportedVideoSizeList, previewSize);
        } else {
            ret = applySize(toFrameSizes(surfaceSizes), previewSize);
        }
        return ret;
    }

    @Override
    public int applySize(List<TEFrameSizei> sizes, TEFrameSizei pSize) {
        if (null != sizes && sizes.size() > 0) {
            // A mode handler's selection wins when it returns a size. A null from it falls back to
            // the size closest to the current frameSize.
            if (modeHandler != null) {
                TEFrameSizei customSize = modeHandler.selectSize(sizes);
                if (customSize != null) {
                    frameSize = customSize;
                } else {
                    frameSize = CameraUtils.findClosestSize(sizes, frameSize);
                }
            } else {
                frameSize = CameraUtils.findClosestSize(sizes, frameSize);
            }
        }

        surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);

        // Registering here ensures frames flow once the size is fixed, even when no swap has
        // happened.
        setFrameListener(frameListener);
        return 0;
    }

    /**
     * A single listener instance is shared across texture swaps, so re-registering it keeps one
     * dispatch path.
     */
    public SurfaceTexture.OnFrameAvailableListener frameListener =  new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (null == params) {
                return;
            }

            surfaceTexture.getTransformMatrix(transformMatrix);
            int width = frameSize.width;
            int height = frameSize.height;
            long timestamp = surfaceTexture.getTimestamp();
            CameraFrame frame = new CameraFrame(width, height, timestamp);
            frame.init(textureId, params.getSensorOrientation(), transformMatrix,
                    mode, params.modePriority);
            // surfaceConfig is attached to every frame so consumers see the output's surface
            // configuration.
            frame.surfaceConfig = surfaceConfig;
            dispatchFrame(frame);

        }
    };
}
