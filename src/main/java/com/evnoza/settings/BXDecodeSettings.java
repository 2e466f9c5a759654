package com.evnoza.settings;

/**
 * What a hardware decode test run decodes and how: the file, H.264 or (with useVC1) HEVC, to a
 * surface or to memory, the output size (0 or less keeps the video's size), and in debug mode the
 * folder the decoded frames are saved to.
 */
public class BXDecodeSettings {
    public String decodeFile;
    public boolean isDebug;
    public String decodeFrameSaveDir;
    public boolean decodeToSurface;
    public boolean useVC1;
    public int dstWidth;
    public int dstHeight;

    public boolean isDecodeToSurface() {
        return decodeToSurface;
    }

    public boolean isUseVC1() {
        return useVC1;
    }

    public int getDstWidth() {
        return dstWidth;
    }

    public int getDstHeight() {
        return dstHeight;
    }
}
