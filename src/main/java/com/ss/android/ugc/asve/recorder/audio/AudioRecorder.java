package com.ss.android.ugc.asve.recorder.audio;

/**
 * The recorder's audio capture. VERecorderImpl creates it on first use (through its Lazy) when
 * recording runs without a camera preview.
 */
public interface AudioRecorder {
}
