// Stand-in for the phone vendor's camera service (com.coloros.ocs.camera.util): a picture the
// service delivers, with its format, size, source camera, bytes and layout.
package com.coloros.ocs.camera.util;

public class CameraImage {
    private final int mFormat;
    private final int mWidth;
    private final int mHeight;
    private final String mCameraType;
    private final byte[] mImage;
    private final long mTimestamp;
    private final int mOrientation;
    private final int mScanline;
    private final int mStride;

    public CameraImage(int format, int width, int height, String cameraType, byte[] image, long timestamp,
                       int orientation, int scanline, int stride) {
        mFormat = format;
        mWidth = width;
        mHeight = height;
        mCameraType = cameraType;
        mImage = image;
        mTimestamp = timestamp;
        mOrientation = orientation;
        mScanline = scanline;
        mStride = stride;
    }

    public int getFormat() {
        return mFormat;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getCameraType() {
        return mCameraType;
    }

    public byte[] getImage() {
        return mImage;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public int getScanline() {
        return mScanline;
    }

    public int getStride() {
        return mStride;
    }
}
