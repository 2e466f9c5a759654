/*
 * Supplies speed calculators through the predictor service interface: build returns a new
 * SpeedCalculatorImpl on each call, and that object takes its controller from
 * SpeedMonitor.getInstance() when it is constructed.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedPredictorService;

public class DTSpeedPredictorServiceImpl implements ISpeedPredictorService {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ISpeedCalculator build() {

        // When PatchProxy reports the call as supported, its result is returned in place of the
        // normal body; the same guard opens most methods in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39779);
        if (result.isSupported) {
            return (ISpeedCalculator) result.result;
        }

        return new SpeedCalculatorImpl();
    }
}
