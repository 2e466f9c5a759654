package com.ss.android.ttvecamera;

import android.media.Image;

/**
 * The planes of one camera image, as handed to a CameraFrame.
 */
public class ImagePlanes {
    public final Image.Plane[] planes;

    public ImagePlanes(Image.Plane[] planes) {
        this.planes = planes;
    }
}
