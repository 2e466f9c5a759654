package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's crop filter parameter: the four corners of the kept part of the
 * frame, as x and y pairs relative to the frame.
 */
public class VEVideoCropFilterParam extends VEBaseFilterParam {
    public float[] cropNodesCoord;
}
