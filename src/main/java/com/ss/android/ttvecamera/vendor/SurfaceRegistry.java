/*
 * Holds surfaces in three ordered lists that CameraController shares with a vendor kit. Primary
 * entries are flagged true and the others false.
 */
package com.ss.android.ttvecamera.vendor;

import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class SurfaceRegistry {
    /**
     * Lists keep insertion order and accept duplicates. Adding the same surface twice stores two
     * entries.
     */
    public final List<SurfaceInfo> primarySurfaces = new ArrayList<>();
    public final List<SurfaceInfo> secondarySurfaces = new ArrayList<>();
    public final List<SurfaceInfo> tertiarySurfaces = new ArrayList<>();

    /**
     * Empties all three lists in place, so holders of this same registry object see the change at
     * once.
     */
    public void clear() {
        primarySurfaces.clear();
        secondarySurfaces.clear();
        tertiarySurfaces.clear();
    }

    public void addSecondarySurface(Surface s, Size sz, int outputType, int profile) {
        secondarySurfaces.add(new SurfaceInfo(s, false, sz, outputType, profile));
    }

    public void addTertiarySurface(Surface s, Size sz, int outputType, int profile) {
        tertiarySurfaces.add(new SurfaceInfo(s, false, sz, outputType, profile));
    }

    public void addPrimarySurface(Surface s, Size sz, int outputType, int profile) {
        primarySurfaces.add(new SurfaceInfo(s, true, sz, outputType, profile));
    }
}
