package com.ss.android.vesdk.clipparam;

/**
 * Stands for the VE editor SDK's clip source parameter: the file a clip plays and what kind of
 * source it is (0 for a media file).
 */
public class VEClipSourceParam {
    public int sourceType;
    public String clipFilePath;
}
