package com.ss.android.vesdk;

import java.nio.ByteBuffer;

/**
 * Receives the frames the editor decodes from a video: RGBA pixels of width x height, taken at
 * timestamp milliseconds. Returning false asks for no further frames.
 */
public interface VEFrameAvailableListener {
    boolean processFrame(ByteBuffer frame, int width, int height, int timestamp);
}
