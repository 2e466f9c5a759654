/*
 * Callback with two authSuccess overloads, receiving either a Cert or a String.
 */
package com.ss.android.ugc.asve.recorder.callback;

import com.bytedance.bpea.basics.Cert;

import kotlin.Metadata;

@Metadata
public interface AuthCallback {
    void authSuccess(Cert cert);

    void authSuccess(String str);
}
