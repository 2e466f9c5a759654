package com.ss.android.vesdk;

/**
 * The VE recording engine a recorder drives; release frees it and its native resources.
 */
public interface VERecorderEngine {
    void release();
}
