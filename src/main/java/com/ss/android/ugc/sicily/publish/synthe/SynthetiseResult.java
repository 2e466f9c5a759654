package com.ss.android.ugc.sicily.publish.synthe;

/**
 * What the video synthesis reports of its run: whether it encoded in hardware, the chips it ran
 * on and the frame rate of the file it wrote.
 */
public class SynthetiseResult {
    public boolean reportHardEncode;
    public String cpuName;
    public String gpuName;
    public float fps;

    public boolean getReportHardEncode() {
        return reportHardEncode;
    }

    public float getFps() {
        return fps;
    }
}
