package com.ss.android.vesdk.audio;

import com.bytedance.bpea.basics.Cert;

/**
 * Stops and releases an audio capture. Each call carries the privacy certificate that allows
 * microphone access.
 */
public interface AudioCaptureControl {
    /**
     * 0 when the capture stopped, a negative error code otherwise.
     */
    int stop(Cert cert);

    void release(Cert cert);
}
