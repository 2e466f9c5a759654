package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's canvas parameter: what fills the canvas around a clip (a color,
 * an image, or the clip's own frame blurred by a radius) and the canvas size.
 */
public class VECanvasFilterParam extends VEBaseFilterParam {
    public enum SourceType {
        COLOR,
        IMAGE,
        VIDEOFRAME
    }

    public int sourceType;
    public int width;
    public int height;
    public int color;
    public String imagePath;
    public int radius;
}
