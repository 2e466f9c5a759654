package com.ss.android.ttvecamera.vendor;

import android.util.Size;
import android.view.Surface;

/**
 * One output surface of a vendor camera session, with its size, output type and image format;
 * primary marks the preview surfaces.
 */
public class SurfaceInfo {
    public final Surface surface;
    public final boolean primary;
    public final Size size;
    public final int type;
    public final int format;

    public SurfaceInfo(Surface surface, boolean primary, Size size, int type, int format) {
        this.surface = surface;
        this.primary = primary;
        this.size = size;
        this.type = type;
        this.format = format;
    }
}
