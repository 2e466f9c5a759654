/*
 * Carries one camera frame in one of three forms: a byte array, image planes (with a DngCreator
 * for raw sensor data) or a GL texture with its transform matrix. The constructors set size and
 * time; the init methods refill an existing object without touching size or time stamp, so a
 * caller reusing a frame must keep those right itself.
 */
package com.ss.android.ttvecamera;

import android.hardware.camera2.DngCreator;

import com.ss.android.ttvecamera.vendor.SurfaceRegistry;

/**
 * One frame delivered by a camera: its size, time stamp and pixels.
 */
public class CameraFrame {
    public enum PixelFormat {
        PIXEL_FORMAT_YUV420,
        PIXEL_FORMAT_JPEG,
        PIXEL_FORMAT_RAW_SENSOR
    }

    public int width;
    public int height;
    /**
     * In microseconds; the data and plane constructors take it from System.nanoTime, a monotonic
     * clock, not wall time.
     */
    public long timestamp;
    public int rotation;
    public PixelFormat format;
    public ImagePlanes imagePlanes;
    public int type;
    public int textureId;
    public float[] transformMatrix;
    public int mode;
    public int modePriority;
    public SurfaceRegistry surfaceConfig;
    public byte[] data;
    public DngCreator dngCreator;

    /**
     * Only size and time are set; format stays null until a later constructor step or init sets
     * it.
     */
    public CameraFrame(int width, int height, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    /**
     * Byte-array frame: imagePlanes stays null.
     */
    public CameraFrame(byte[] data, PixelFormat format, int width, int height, int rotation) {
        this(width, height, System.nanoTime() / 1000);
        this.data = data;
        this.format = format;
        this.rotation = rotation;
    }

    /**
     * Plane frame: data stays null.
     */
    public CameraFrame(ImagePlanes imagePlanes, PixelFormat format, int width, int height, int rotation) {
        this(width, height, System.nanoTime() / 1000);
        this.imagePlanes = imagePlanes;
        this.format = format;
        this.rotation = rotation;
    }

    public CameraFrame(ImagePlanes imagePlanes, PixelFormat format, int width, int height, int rotation,
                       DngCreator dngCreator) {
        this(imagePlanes, format, width, height, rotation);
        this.dngCreator = dngCreator;
    }

    /**
     * Refills a plane frame; width, height and timestamp keep their earlier values.
     */
    public void init(ImagePlanes imagePlanes, int type, PixelFormat format, int rotation) {
        this.imagePlanes = imagePlanes;
        this.type = type;
        this.format = format;
        this.rotation = rotation;
    }

    /**
     * Refills a texture frame; format, planes and data are left as they were.
     */
    public void init(int textureId, int rotation, float[] transformMatrix, int mode, int modePriority) {
        this.textureId = textureId;
        this.rotation = rotation;
        this.transformMatrix = transformMatrix;
        this.mode = mode;
        this.modePriority = modePriority;
    }
}
