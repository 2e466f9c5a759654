/*
 * Every configuration object the kit needs comes from a default method that builds a fresh no-op
 * or stock implementation, so an implementer overrides only the parts it cares about. Each getter
 * constructs a new object on every call, so a caller that needs one shared instance must cache the
 * result itself. getVideoPreloadConfig is the one default that depends on another getter: it wraps
 * whatever getPreloaderExperiment returns. Overriding the experiment therefore also changes the
 * default preload config.
 */
package com.ss.android.ugc.aweme.simkit;

import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.config.bitrate.NoOpBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.config.bitrate.NoOpBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.config.common.CommonConfigImpl;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpAppConfig;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpEventReporter;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpLogger;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpMonitor;
import com.ss.android.ugc.aweme.simkit.config.player2.PlayerExperimentImpl;
import com.ss.android.ugc.aweme.simkit.config.player2.SimPlayerConfig;
import com.ss.android.ugc.aweme.simkit.config.preload.PreloaderExperiment;
import com.ss.android.ugc.aweme.simkit.config.preload.VideoPreloadConfig;
import com.ss.android.ugc.aweme.simkit.config.speed.DefaultSpeedCalculatorConfig;
import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;
import com.ss.android.ugc.aweme.simreporter.api.SimReporterConfigImpl;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.config.PlayerGlobalConfigImpl;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

public interface ISimKitConfig {

    /**
     * A new NoOpAppConfig is allocated on each call. SimKitService reads isDebug() from the app
     * config to switch PlayerLog and SimKitLogger output, and to pass the debug flag to
     * PlayerSettingService.init.
     */
    default IAppConfig getAppConfig() {
        return new NoOpAppConfig();
    }

    default IALog getAlogConfig() {
        return new NoOpLogger();
    }

    default IMonitor getMonitorConfig() {
        return new NoOpMonitor();
    }

    default IEvent getEventConfig() {
        return new NoOpEventReporter();
    }

    default ICommonConfig getCommonConfig() {
        return new CommonConfigImpl();
    }

    /**
     * SimKitService.getBitrateSelector calls isCurveEnabled() on this value once. A null result or
     * a false answer selects the default strategy provider instead of the curve-based one.
     */
    default IDimensionBitrateCurveConfig getBitrateCurveConfig() {
        return new NoOpBitrateCurveConfig();
    }

    default IDimensionBitrateFilterConfig getBitrateFilterConfig() {
        return new NoOpBitrateFilterConfig();
    }

    default ISimPlayerConfig getSimPlayerConfig() {
        return new SimPlayerConfig();
    }

    default IPlayerExperiment getPlayerExperiment() {
        return new PlayerExperimentImpl();
    }

    default IPreloaderExperiment getPreloaderExperiment() {
        return new PreloaderExperiment();
    }

    default ISimReporterConfig getSimReporterConfig() {
        return new SimReporterConfigImpl();
    }
    /**
     * SimKitService.init assigns this value to PlayerSettings.globalConfig before it starts the
     * reporter service.
     */
    default PlayerGlobalConfig getPlayerGlobalConfig() {
        return new PlayerGlobalConfigImpl();
    }

    /**
     * If an override returns null, SimKitService never builds a speed calculator, so
     * getSpeedCalculator returns null and getSpeedScore reports -1.
     */
    default ISpeedCalculatorConfig getSpeedCalculatorConfig() {
        return new DefaultSpeedCalculatorConfig();
    }

    default PlayerSettingService getPlayerSettingService() {
        return new PlayerSettingService();
    }

    /**
     * getPreloaderExperiment() is called through the interface, so an override of that method is
     * picked up here. Overriding this method instead bypasses the experiment entirely.
     */
    default IVideoPreloadConfig getVideoPreloadConfig() {
        return new VideoPreloadConfig(getPreloaderExperiment());
    }
}
