/*
 * Callback pair notified when a request begins and when it finishes, with its outcome, options and
 * any exception.
 */
package com.bytedance.bpea.core.rule;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;

import kotlin.Metadata;

@Metadata
public interface RequestListener {
    void onComplete(Request2 request2, boolean z, Options2 options2, BpeaException bpeaException);

    void onStart(Request2 request2);
}
