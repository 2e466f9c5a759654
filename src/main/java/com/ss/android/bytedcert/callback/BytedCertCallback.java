package com.ss.android.bytedcert.callback;

/**
 * Told when a verification is asked for while another one is still running.
 */
public interface BytedCertCallback {
    void onComplete();
}
