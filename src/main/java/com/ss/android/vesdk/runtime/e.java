package com.ss.android.vesdk.runtime;

/**
 * The runtime of one recording (its callers name it e): the work directory in which the
 * recorder keeps the segments it records.
 */
public class e {
    public final String workDir;

    public e(String workDir) {
        this.workDir = workDir;
    }

    /**
     * The work directory of the recording.
     */
    public String a() {
        return workDir;
    }
}
