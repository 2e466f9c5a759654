package com.bytedance.creativex.editor.preview;

/**
 * The media an editor is created from: the video and audio paths with their trims, rotations and
 * speeds.
 */
public interface InputView {
    String[] getVideoPaths();

    String[] getAudioPaths();

    int[] getVTrimIn();

    int[] getVTrimOut();

    int[] getRotateArray();

    float[] getSpeedArray();
}
