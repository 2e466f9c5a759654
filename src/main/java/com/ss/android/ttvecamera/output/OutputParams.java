package com.ss.android.ttvecamera.output;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.ss.android.ttvecamera.TEFrameSizei;

/**
 * What a frame output delivers on: the handler its frames arrive on, the sensor orientation, the
 * mode priority and the video settings.
 */
public class OutputParams {
    public static class VideoConfig {
        public boolean useMediaRecorder;
    }

    public Handler handler;
    public int sensorOrientation;
    public int modePriority;
    public VideoConfig videoConfig = new VideoConfig();

    public int getSensorOrientation() {
        return sensorOrientation;
    }

    /**
     * The parts an output is built from.
     */
    public static class Builder {
        public OutputParams params;
        public SurfaceTexture surfaceTexture;
        public int textureId;
        public Surface outputSurface;
        public TEFrameSizei frameSize;
        public int mode;
        public FrameOutput.SurfaceCallback openLock;
        public FrameOutput.ModeHandler modeHandler;
    }
}
