/*
 * Implements CpuBoostCallback with CpuFreqUtils. Each method acts on the minimum and maximum
 * frequency bounds, touching a bound only when CpuFreqUtils reports it available.
 */
package com.ss.android.ttvecamera.boost;

import android.content.Context;

import com.ss.android.ttvecamera.CpuFreqUtils;

public class CpuFreqBoostCallback implements CpuBoostCallback {

    @Override
    public void setupCpuFreq(Context context) {
        CpuFreqUtils.init(context);
    }

    @Override
    public void boostCpu(int time) {
        // Both bounds get the same level argument and the caller's time, so one boost request
        // moves the floor and the ceiling together.
        if (CpuFreqUtils.isAvailable(CpuFreqUtils.CpuFreqType.CPU_FREQ_MIN))
            CpuFreqUtils.setFrequency(CpuFreqUtils.CpuFreqType.CPU_FREQ_MIN, 9, time);
        if (CpuFreqUtils.isAvailable(CpuFreqUtils.CpuFreqType.CPU_FREQ_MAX))
            CpuFreqUtils.setFrequency(CpuFreqUtils.CpuFreqType.CPU_FREQ_MAX, 9, time);
    }

    @Override
    public void restoreCpu() {
        // Restoring resets each available bound on its own, so a device that exposes only one
        // bound still gets that bound reset.
        if (CpuFreqUtils.isAvailable(CpuFreqUtils.CpuFreqType.CPU_FREQ_MIN)) {
            CpuFreqUtils.reset(CpuFreqUtils.CpuFreqType.CPU_FREQ_MIN);
        }
        if (CpuFreqUtils.isAvailable(CpuFreqUtils.CpuFreqType.CPU_FREQ_MAX)) {
            CpuFreqUtils.reset(CpuFreqUtils.CpuFreqType.CPU_FREQ_MAX);
        }
    }
}
