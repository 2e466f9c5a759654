package com.ss.android.ugc.netdetect.model;

import com.ss.android.ugc.netdetect.DetectStatus;

/**
 * Result of one probe stage. needNext asks for the next stage to run (the stage found nothing
 * reachable).
 */
public final class DetectResult {
    public final boolean needNext;
    public final DetectStatus status;

    public DetectResult(boolean needNext, DetectStatus status) {
        this.needNext = needNext;
        this.status = status;
    }
}
