package com.ss.android.ugc.netdetect.probe;

import com.ss.android.ugc.netdetect.model.DetectResult;

import kotlin.Metadata;

/**
 * Net work diagnose probe interface
 */
@Metadata
public interface NetworkDetector {
    /**
     * Blocks until the probes finish or time out, then reports the outcome.
     */
    DetectResult detect();
}
