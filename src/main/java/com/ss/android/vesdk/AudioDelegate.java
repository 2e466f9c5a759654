/*
 * Implements capture control by forwarding stop and release, with the same Cert, to the device
 * held in delegate.
 */
package com.ss.android.vesdk;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.vesdk.audio.AudioCaptureControl;
import com.ss.android.vesdk.audio.AudioCaptureDevice;

public class AudioDelegate implements AudioCaptureControl {
    /**
     * Must be assigned before any call to stop or release.
     */
    public AudioCaptureDevice delegate;

    @Override
    public int stop(Cert cert) {
        return delegate.stop(cert);
    }

    @Override
    public void release(Cert cert) {
        delegate.release(cert);
    }
}
