/*
 * Front end for a vendor camera implementation that is loaded by reflection. create picks a
 * CameraKit2 subclass from the camera API code and stores it in a static field. Every other method
 * forwards to that kit. init hands the kit the listeners and the shared SurfaceRegistry, so
 * surfaces added through this controller later are seen by the kit. open records the handler and
 * settings that the video ImageReader path relies on for threading and frame orientation.
 */
package com.ss.android.ttvecamera.vendor;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import com.ss.android.ttvecamera.CameraFrame;
import com.ss.android.ttvecamera.CameraParams;
import com.ss.android.ttvecamera.CameraSetting;
import com.ss.android.ttvecamera.ImagePlanes;
import com.ss.android.ttvecamera.Logger2;
import com.ss.android.ttvecamera.metering.CameraHelper;

import java.lang.reflect.Method;
import java.util.List;

public class CameraController {
    public Handler handler;
    /**
     * Static, so every controller uses the kit from the latest create call, and a later create
     * replaces it for existing controllers too.
     */
    public static CameraKit2 cameraKit = null;
    public final CameraHelper cameraHelper;

    public int getSupportedFormats()[] {
        return cameraKit.getSupportedFormats();
    }

    /**
     * Set by init. addVideoSurface's reader listener reads this field on each image.
     */
    public FrameCallback frameCallback;
    /**
     * This same registry object goes to the kit in init, so later add and clear calls change what
     * the kit sees.
     */
    public SurfaceRegistry surfaceRegistry = new SurfaceRegistry();
    /**
     * Set by open. The video reader reads orientation from it for every frame.
     */
    public CameraSetting cameraSettings;

    /**
     * Wraps the caller's listener so the kit can report events without null checks. A null
     * delegate silently drops every event.
     */
    public static class ForwardingListener implements CameraListener {

        public CameraListener delegate;

        public ForwardingListener(CameraListener delegate) {
            this.delegate = delegate;
        }

        @Override public void onOpen() {
            if (delegate != null)
                delegate.onOpen();
        }

        @Override public void onClose() {
            if (delegate != null)
                delegate.onClose();
        }

        @Override public void onPreviewStart() {
            if (delegate != null)
                delegate.onPreviewStart();
        }

        @Override public void onStateChanged(int state) {
            if (delegate != null)
                delegate.onStateChanged(state);
        }

        @Override public void onZoomChanged(float factor) {
            if (delegate != null)
                delegate.onZoomChanged(factor);
        }

        @Override public void onEventMessage(int type, String des) {
            if (delegate != null)
                delegate.onEventMessage(type, des);
        }

        @Override public void onWarning(int type, String msg) {
            if (delegate != null)
                delegate.onWarning(type, msg);
        }

        @Override public void onInfo(int type, String msg) {
            if (delegate != null)
                delegate.onInfo(type, msg);
        }

        @Override public void onError(int type, String msg) {
            if (delegate != null)
                delegate.onError(type, msg);
        }
    }

    public static CameraController create(Context context, int cameraApi) {
        // Cleared first, so a failed or unmatched API code cannot leave an earlier kit in place.
        cameraKit = null;
        // Only codes 10 and 11 load a kit, each through a static create(Context) method found by
        // reflection. Any other code, or a reflection failure, makes this method return null.
        if (10 == cameraApi) {
            try {
                Class<?> klass = Class.forName("com.ss.android.ttvecamera.camerakit.TEHwCameraKit");
                Method method = klass.getMethod("create", Context.class);
                cameraKit = (CameraKit2) method.invoke(null, context);
            } catch (Exception e) {
                Logger2.e("VendorCamera", "create CameraKit failed.", e);
                cameraKit = null;
            }
        } else if (11 == cameraApi) {
            try {
                Class<?> klass = Class.forName("com.ss.android.ttvecamera.cameraunit.TEOpCameraUnit");
                Method method = klass.getMethod("create", Context.class);
                cameraKit = (CameraKit2) method.invoke(null, context);
            } catch (Exception e) {
                Logger2.e("VendorCamera", "create CameraUnit failed.", e);
                cameraKit = null;
            }
        }

        if (cameraKit == null) {
            return null;
        }
        // The constructor builds a CameraHelper from the context. The kit is already stored in the
        // static field.
        return new CameraController(context);
    }

    /**
     * Must run after create, because it calls the static kit directly. The listener is wrapped,
     * while the frame and capture callbacks pass through as given.
     */
    public void init(CameraListener listener, FrameCallback frameCallback,
            CaptureCallback captureCallback) {
        this.frameCallback = frameCallback;
        cameraKit.init(new ForwardingListener(listener),
                frameCallback, captureCallback, surfaceRegistry);
        // cameraHelper is final and assigned in the constructor, so the kit receives it here.
        if (cameraHelper != null) {
            cameraKit.setHelper(cameraHelper);
        }
    }

    public void clearSurfaces() {
        surfaceRegistry.clear();
    }

    public void addSecondarySurface(Surface s, Size sz, int outputType, int profile) {
        surfaceRegistry.addSecondarySurface(s, sz, outputType, profile);
    }

    public void addTertiarySurface(Surface s, Size sz, int outputType, int profile) {
        surfaceRegistry.addTertiarySurface(s, sz, outputType, profile);
    }

    public void addPrimarySurface(Surface s, Size sz, int outputType, int profile) {
        surfaceRegistry.addPrimarySurface(s, sz, outputType, profile);
    }

    /**
     * Only outputType 3 with a reader gets a listener. The surface is added to the tertiary list
     * in every case.
     */
    public void addVideoSurface(ImageReader videoReader, Surface s, Size sz, int outputType, int profile) {
        if (outputType == 3 && videoReader != null) {
            if (frameCallback == null)
                Logger2.w("VendorCamera", "addVideoSurface bufferCallback is null, if you need call back, please set when init");
            videoReader.setOnImageAvailableListener(
                    new ImageReader.OnImageAvailableListener() {
                        @Override
                        public void onImageAvailable(ImageReader imageReader) {
                            // acquireLatestImage drops older queued images, so a slow callback
                            // sees only the newest frame. It returns null when nothing is queued.
                            Image image = imageReader.acquireLatestImage();
                            if (null == image) {
                                return;
                            }

                            try {
                                int width = image.getWidth();
                                int height = image.getHeight();
                                // Wall-clock milliseconds times 1000 give a microsecond value, for
                                // example 1700 ms becomes 1700000. This is not the image's own
                                // timestamp.
                                long timestamp = System.currentTimeMillis() * 1000;

                                CameraFrame cameraFrame = new CameraFrame(width, height, timestamp);
                                Image.Plane[] planes = image.getPlanes();
                                // If open has not run, cameraSettings is null. The resulting
                                // exception is caught below and printed, and that frame is
                                // dropped.
                                cameraFrame.init(new ImagePlanes(planes), 0,
                                        CameraFrame.PixelFormat.PIXEL_FORMAT_YUV420,
                                        cameraSettings.orientation);
                                if (frameCallback != null)
                                    frameCallback.onFrame(cameraFrame);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Closing in finally returns the buffer to the reader even when
                                // frame building fails. Without it the reader would run out of
                                // images.
                                image.close();
                            }
                        }
                    }
            , handler);
        }
        surfaceRegistry.addTertiarySurface(s, sz, outputType, profile);
    }

    public List<Size> getSupportedSizes(int format) {
        return cameraKit.getSupportedSizes(format);
    }

    public <T> List<Size> getSupportedSizes(Class<T> klass) {
        return cameraKit.getSupportedSizes(klass);
    }

    public <T> List<Size> getSupportedSizes(Class<T> klass, int format) {
        return cameraKit.getSupportedSizes(klass, format);
    }

    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        return cameraKit.getCharacteristic(key);
    }

    public <T> List<T> getCharacteristicList(CameraCharacteristics.Key<T> key, int profile, int index) {
        return cameraKit.getCharacteristicList(key, profile, index);
    }

    public List<String> getCapabilities(int profile, int index) {
        return cameraKit.getCapabilities(profile, index);
    }

    public void setCameraSettings(CameraSetting settings) {
        cameraKit.setCameraSettings(settings);
    }

    public int setParams(int profile, CameraParams params) {
        return cameraKit.setParams(profile, params);
    }

    public int setParams(CameraParams params) {
        return cameraKit.setParams(params);
    }

    /**
     * The handler and settings are stored before the null check, so a failed call still overwrites
     * earlier values. A null settings returns -100 without calling the kit.
     */
    public int open(Handler handler, CameraSetting settings) {
        this.handler = handler;
        cameraSettings = settings;
        if (null == settings) {
            Logger2.d("VendorCamera", "open failed, must set camera setting");
            return -100;
        }
        return cameraKit.open(handler, settings);
    }

    public void startPreview() {
        cameraKit.startPreview();
    }

    public void stopPreview() {
        cameraKit.stopPreview();
    }

    public void startRecording() {
        cameraKit.startRecording();
    }

    /**
     * Clears registered surfaces and the kit's extras bundle. It does not stop preview or close
     * the camera.
     */
    public void reset() {
        surfaceRegistry.clear();
        cameraKit.clearExtras();
    }

    public void startMonitoring() {
        cameraHelper.startMonitoring();
    }

    public float[] getTransformMatrix() {
        return cameraKit.getTransformMatrix();
    }

    public int setZoom(float zoomFactor) {
        return cameraKit.setZoom(zoomFactor);
    }

    public List<Float> getSupportedZoomRatios() {
        return cameraKit.getSupportedZoomRatios();
    }

    /**
     * The kit's reset runs only when restore reports success for the given state.
     */
    public void restoreState(Bundle state) {
        if (cameraKit.restore(state)) {
            cameraKit.reset();
        }
    }

    public CameraController(Context context) {
        // Building a controller directly skips kit loading and relies on whatever kit the static
        // field already holds.
        cameraHelper = new CameraHelper(context);
    }
}
