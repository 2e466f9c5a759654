package com.ss.android.ttvecamera;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the camera implementations.
 */
public class CameraUtils {

    /**
     * Builds a camera2 key (CameraCharacteristics.Key, CaptureRequest.Key...) of the class named
     * keyClass, with the given name and value type; null when that class has no such constructor.
     */
    public static Object createKey(String keyClass, String name, Class<?> type) {
        try {
            Constructor<?> constructor = Class.forName(keyClass).getDeclaredConstructor(String.class, Class.class);
            constructor.setAccessible(true);
            return constructor.newInstance(name, type);
        } catch (Exception e) {
            Logger2.e("CameraUtils", "createKey " + name + " failed: " + e);
            return null;
        }
    }

    /**
     * The size of sizes nearest to target: the same aspect ratio first, then the nearest area.
     */
    public static TEFrameSizei findClosestSize(List<TEFrameSizei> sizes, TEFrameSizei target) {
        TEFrameSizei best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        long bestAreaDiff = Long.MAX_VALUE;
        double ratio = (double) target.width / target.height;
        for (TEFrameSizei size : sizes) {
            double ratioDiff = Math.abs((double) size.width / size.height - ratio);
            long areaDiff = Math.abs((long) size.width * size.height - (long) target.width * target.height);
            if (ratioDiff < bestRatioDiff - 0.01 || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && areaDiff < bestAreaDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestAreaDiff = areaDiff;
            }
        }
        return best != null ? best : target;
    }

    /**
     * The sizes found in both lists, in the order of the first.
     */
    public static List<TEFrameSizei> mergeSizes(List<TEFrameSizei> first, List<TEFrameSizei> second) {
        List<TEFrameSizei> merged = new ArrayList<>();
        for (TEFrameSizei size : first) {
            for (TEFrameSizei other : second) {
                if (size.width == other.width && size.height == other.height) {
                    merged.add(size);
                    break;
                }
            }
        }
        return merged;
    }

    public static TEFrameSizei getClosestSize(List<TEFrameSizei> sizes, TEFrameSizei target) {
        return findClosestSize(sizes, target);
    }
}
