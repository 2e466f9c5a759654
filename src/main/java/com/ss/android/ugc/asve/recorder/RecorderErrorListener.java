/*
 * Recorder listener that also receives failures as a throwable plus a message text.
 */
package com.ss.android.ugc.asve.recorder;

import com.ss.android.vesdk.VEListener;

import kotlin.Metadata;

@Metadata
public interface RecorderErrorListener extends VEListener.RecorderListener {
    void onRecorderError(Throwable throwable, String message);
}
