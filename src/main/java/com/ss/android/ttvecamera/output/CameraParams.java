package com.ss.android.ttvecamera.output;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * The output a camera session draws into.
 */
public class CameraParams {
    public FrameOutput provider;

    public CameraParams(FrameOutput provider) {
        this.provider = provider;
    }

    public Surface getSurface() {
        return provider.getPreviewSurface();
    }

    /**
     * The preview surface and, where the output has one, its output surface.
     */
    public Surface[] getSurfaces() {
        List<Surface> surfaces = new ArrayList<>();
        if (provider.getPreviewSurface() != null) {
            surfaces.add(provider.getPreviewSurface());
        }
        if (provider.getOutputSurface() != null) {
            surfaces.add(provider.getOutputSurface());
        }
        return surfaces.toArray(new Surface[0]);
    }
}
