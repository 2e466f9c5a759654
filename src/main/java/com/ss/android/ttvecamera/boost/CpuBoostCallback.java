/*
 * Interface for preparing, raising and restoring CPU frequency, driven by CpuBooster.
 */
package com.ss.android.ttvecamera.boost;

import android.content.Context;

public interface CpuBoostCallback {

    void setupCpuFreq(Context context);

    void boostCpu(int time);

    void restoreCpu();

}
