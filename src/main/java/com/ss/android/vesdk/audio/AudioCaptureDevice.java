package com.ss.android.vesdk.audio;

/**
 * A source of captured audio, such as the microphone, that a recorder drives.
 */
public interface AudioCaptureDevice extends AudioCaptureControl {
}
