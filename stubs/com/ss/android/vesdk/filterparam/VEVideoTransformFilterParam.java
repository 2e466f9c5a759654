package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's video transform parameter: where a clip stands on the canvas
 * (translation, scale, rotation, mirror, alpha and blend), or the animation it plays.
 */
public class VEVideoTransformFilterParam extends VEBaseFilterParam {
    /**
     * Which part of the parameter an update carries.
     */
    public enum TransformType {
        UPDATE_VIDEO_TRANSFORM,
        UPDATE_VIDEO_ANIMATION
    }

    public int transformType;
    public float transX;
    public float transY;
    public float scaleFactor;
    public float degree;
    public int mirror;
    public float alpha = 1f;
    public String blendModePath;
    public String animPath;
    public int animStartTime;
    public int animEndTime;
}
