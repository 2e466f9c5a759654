package com.evnoza.tools;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.view.Surface;

/**
 * Output surfaces for decoding to a surface, known by an id. Each is read by an ImageReader that
 * drops every frame it gets, so a decoder rendering into it never waits.
 */
public final class SurfaceUtils {
    private static final SparseArray<ImageReader> readers = new SparseArray<>();
    private static int nextId = 1;
    private static Handler readerHandler;

    private SurfaceUtils() {
    }

    public static synchronized int createSurface(int width, int height) {
        if (readerHandler == null) {
            HandlerThread thread = new HandlerThread("SurfaceUtils");
            thread.start();
            readerHandler = new Handler(thread.getLooper());
        }
        ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 2);
        reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = imageReader.acquireLatestImage();
                if (image != null) {
                    image.close();
                }
            }
        }, readerHandler);
        int id = nextId++;
        readers.put(id, reader);
        return id;
    }

    /**
     * The surface of the id, or null for an unknown or released one.
     */
    public static synchronized Surface getSurface(int surfaceId) {
        ImageReader reader = readers.get(surfaceId);
        return reader != null ? reader.getSurface() : null;
    }

    public static synchronized void releaseSurface(int surfaceId) {
        ImageReader reader = readers.get(surfaceId);
        if (reader != null) {
            readers.remove(surfaceId);
            reader.close();
        }
    }
}
