/*
 * Abstract base for vendor camera implementations that CameraController drives. Subclasses supply
 * opening, preview, recording, zoom, parameter and query methods. The base keeps a volatile state
 * field that setState logs on each change, an extras Bundle that clearExtras empties, and defaults
 * of an empty list or -1 for the optional queries. findLargestFace is a helper that picks one face
 * rectangle from a detection result.
 */
package com.ss.android.ttvecamera.vendor;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.Face;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;

import com.ss.android.ttvecamera.CameraParams;
import com.ss.android.ttvecamera.CameraSetting;
import com.ss.android.ttvecamera.Logger2;
import com.ss.android.ttvecamera.metering.CameraHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraKit2 {
    /**
     * Inner, non-static class, so every instance is tied to its kit.
     */
    public class CaptureInfo {
        public long timestamp;
        public int faceCount;
    }

    public CaptureInfo captureInfo = new CaptureInfo();

    /**
     * Volatile, so a state written by setState on one thread is visible to readers on other
     * threads.
     */
    public volatile int state;

    public CameraSetting cameraSettings;

    /**
     * CameraController.reset empties this bundle through clearExtras.
     */
    public Bundle extras = new Bundle();

    public abstract void init(
            CameraListener listener, FrameCallback frameCallback,
            CaptureCallback captureCallback, SurfaceRegistry surfaces);

    public abstract int getSupportedFormats()[];

    public abstract List<Size> getSupportedSizes(int format);

    public abstract <T> List<Size> getSupportedSizes(Class<T> klass);

    public abstract <T> List<Size> getSupportedSizes(Class<T> klass, int format);

    public abstract <T> T getCharacteristic(CameraCharacteristics.Key<T> key);

    /**
     * Kits without per-profile lists get an empty list, never null.
     */
    public <T> List<T> getCharacteristicList(CameraCharacteristics.Key<T> key, int profile, int index) {
        return new ArrayList<>();
    };

    public abstract List<String> getCapabilities(int profile, int index);

    public abstract void setCameraSettings(CameraSetting cameraSettings);

    public abstract int open(Handler handler, CameraSetting settings);

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void reset();

    public abstract void startRecording();

    public abstract float[] getTransformMatrix();

    public List<Float> getSupportedZoomRatios() { return new ArrayList<>(); }

    public abstract int setZoom(float zoomFactor);

    public abstract int setParams(int type, CameraParams params);

    /**
     * Kits that do not override this return -1.
     */
    public int setParams(CameraParams params) { return -1; }

    public void clearExtras() {
        extras.clear();
    }

    public abstract boolean restore(Bundle state);

    public void setState(int state) {
        Logger2.i("VendorCameraBase", "setCameraState, " + this.state + "=>" + state);
        this.state = state;
    }

    public void setHelper(CameraHelper cameraHelper) {}

    /**
     * Only faces scoring above 70 count, and the largest bounding area wins. For scores 80 and 90
     * with areas 100 and 200, the second face is chosen. On a tie the earlier face stays. If no
     * face qualifies, an empty Rect comes back.
     */
    public Rect findLargestFace(Face[] faces) {
        Rect bounds = new Rect();
        int maxBounds = 0;

        for (Face face : faces) {
            Logger2.d("VendorCameraBase", "face socre = " + face.getScore() + " face bound = " + face.getBounds());
            if (face.getScore() > 70) {
                int area = face.getBounds().height() * face.getBounds().width();
                if (area > maxBounds) {
                    maxBounds = area;
                    bounds = face.getBounds();
                }
            }
        }

        return bounds;
    }
}
