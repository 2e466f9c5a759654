/*
 * Retry policy driven by battery level and a quota per round of retries. onStart samples the
 * battery charge ratio into ratio, at most once every five minutes. onRetry combines that ratio
 * with the strategy config to choose a retry code, and uses switchCount and fallbackCount to
 * spread a configured number of 100 results over rounds of ten. onStop steps switchCount back by
 * one.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.config.SuperResolutionConfig;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class SuperResolutionStrategy implements IPlayerEventCallback {
    public static ChangeQuickRedirect changeRedirect;
    public final String strategyName = "SuperResolutionStrategy";
    /**
     * Battery fraction from 0 to 1; stays 0.2 until onStart first samples it.
     */
    public double ratio = 0.2;
    /**
     * Starts at 0, so the first onStart always samples the battery.
     */
    public long lastCheckTime = 0;
    /**
     * switchCount counts 100 results in the current round, and fallbackCount counts 8 results.
     */
    public int switchCount = 0;
    public int fallbackCount = 0;

    public SuperResolutionStrategy() {
    }

    @Override
    public void onPreloadFinished(String vid, boolean isVideoModel, long videoSize, float bitrate, List<BitRateModel> selectedModelList) {

    }

    @Override
    public void onPreloadFailed(String vid, boolean isVideoModel, long videoSize, float bitrate, List<PlayConfig.StreamOptions> options) {

    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38829).isSupported) {
            return;
        }
        // Any error while reading the config ends onStart before the battery check; the returned
        // common config itself is not used.
        try {
            ISimKitConfig config = SimKitService.getInstance2().getConfig();
            if (config != null) {
                config.getCommonConfig();
            }
        } catch (Throwable ignore) {
            return;
        }
        // 超过五分钟统计
        if ((System.currentTimeMillis() - lastCheckTime) >= 5 * 60 * 1000) {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // With a null receiver, registerReceiver registers nothing and returns the last sticky
            // battery broadcast, if there is one.
            Intent batteryStatus = registerReceiverSafely(AppContextHolder.getApplication(), null, ifilter);
            Double voltage = null;
            if (batteryStatus != null) {
                // Level divided by scale, e.g. 45 / 100 gives 0.45. If both extras are missing, -1
                // / -1 gives 1.0.
                voltage = (double) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (double) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            }
            if (voltage != null) {
                ratio = voltage;
            }
            // Updated only inside this branch, so even a null sticky intent waits five minutes
            // before the next sample.
            lastCheckTime = System.currentTimeMillis();
        }
    }

    /**
     * Registers receiver for filter on the application. If that throws, it registers through
     * ReceiverRegisterCrashOptimizer when fixedOpen() is true, and rethrows otherwise.
     */
    public static Intent registerReceiverSafely(Application appInstance, BroadcastReceiver receiver, IntentFilter filter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appInstance, receiver, filter}, null, changeRedirect, true, 38828);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        try {
            return appInstance.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            } else {
                throw e;
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38827).isSupported) {
            return;
        }
        SuperResolutionConfig superResolutionConfig = null;
        try {
            superResolutionConfig = SimKitService.getInstance2().getConfig().getCommonConfig().getStrategyConfig();
        } catch (Throwable ignore) {
            return;
        }
        if (superResolutionConfig == null) {
            return;
        }
        // At an enableRatio of 10, onRetry returns 100 without touching the counters, which is why
        // that case is skipped here. Lowering switchCount lets the next onRetry hand out one more
        // 100 in the round, and repeated calls can push it below 0.
        if (superResolutionConfig.enableRatio != 10) {
            switchCount--;
        }
    }


    /**
     * Video-model items always return 4. Messages that are empty, or that fail both StringsKt.contains checks
     * with "540" and "720", return 2.
     */
    @Override
    public int onRetry(String vid, boolean isVideoModel, long videoSize, int retryIndex, String errorMessage, float currentProgress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vid, new Byte(isVideoModel ? (byte) 1 : (byte) 0), new Long(videoSize),
                new Integer(retryIndex), errorMessage, new Float(currentProgress)}, this, changeRedirect, false, 38830);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (isVideoModel) {
            return 4;
        } else if (!TextUtils.isEmpty(errorMessage) && (StringsKt.contains((CharSequence) errorMessage, (CharSequence) "540", false)
                || StringsKt.contains((CharSequence) errorMessage, (CharSequence) "720", false))) {

            int thresholdInSec = ISimKitService.getInstance().getConfig().getPlayerExperiment().getThresholdInSeconds();
            // Only a positive threshold applies: a threshold of 60 gives 60000, so a videoSize of
            // 60001 returns 12 before any config or battery check.
            if (thresholdInSec > 0) {
                if (videoSize > thresholdInSec * 1000) {
                    return 12;
                }
            }

            SuperResolutionConfig superResolutionConfig = null;
            try {
                superResolutionConfig = SimKitService.getInstance2().getConfig().getCommonConfig().getStrategyConfig();
            } catch (Throwable ignore) {
                return 1;
            }
            if (superResolutionConfig == null) {
                return 1;
            }
            // minBatteryPercent is a percentage, e.g. 20 gives 0.2. Because ratio starts at 0.2, a
            // minimum of 20 does not return 6 before the first battery sample.
            double threshold = superResolutionConfig.minBatteryPercent * 1d / 100;
            int index = superResolutionConfig.enableRatio;
            // Battery level below the configured minimum
            if (ratio < threshold) {
                return 6;
            }
            if (index == 10) {
                return 100;
            }
            // Out of every 10 rounds, the first `index` pass and the remaining ones hold progress
            if (switchCount + 1 <= index) {
                switchCount = switchCount + 1;
                fallbackCount = 0;
                return 100;
            }

            if (switchCount + 1 > index && (fallbackCount + 1) <= (10 - index)) {
                fallbackCount = fallbackCount + 1;
                switchCount = index;
                return 8;
            }
            // The round is finished: both counters reset and this call counts as the first 100 of
            // the new round.
            if ((switchCount + 1 > index) && (fallbackCount + 1 > (10 - index))) {
                fallbackCount = 0;
                switchCount = 0;
                switchCount += 1;
                return 100;
            }
            return 11;
        } else {
            return 2;
        }

    }
}
