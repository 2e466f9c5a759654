package com.bytedance.hotfix.runtime;

import java.util.List;

/**
 * Records one step of applying a patch: the module, whether it passed, the files it concerned,
 * how long it took and the error it ended with. track() writes the record to the patch log.
 */
public final class PatchTracker {
    private final String module;
    private boolean success;
    private final List<?> files;
    private long startTime = -1;
    private Throwable error;

    private PatchTracker(String module, boolean success, List<?> files) {
        this.module = module;
        this.success = success;
        this.files = files;
    }

    public static PatchTracker of(String module, boolean success, List<?> files) {
        return new PatchTracker(module, success, files);
    }

    public PatchTracker time(long start) {
        this.startTime = start;
        return this;
    }

    public PatchTracker error(Throwable t) {
        this.error = t;
        this.success = false;
        return this;
    }

    public PatchTracker success() {
        this.error = null;
        this.success = true;
        return this;
    }

    public void track() {
        long cost = startTime >= 0 ? System.currentTimeMillis() - startTime : -1;
        String msg = module + (success ? " succeeded" : " failed") + ", files=" + (files != null ? files.size() : 0)
                + ", cost=" + cost + "ms";
        if (success) {
            PatchLog.i("Tracker", msg);
        } else {
            PatchLog.e("Tracker", msg, error);
        }
    }
}
