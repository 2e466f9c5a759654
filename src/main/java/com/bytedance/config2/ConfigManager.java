/*
 * Keeps the process-wide state of the config system in static fields. init copies a Config2 into
 * those fields and into the shared runtime, metrics and level holders, marks the manager as
 * initialized and installs a ParseListener that routes ParseHooks tasks to TaskExecutor, monitor
 * calls to the runtime config and log lines to the configured Logger. Getters either return the
 * copied statics or read the stored Config2 directly, falling back to a fixed default before init.
 * The ParseHooks instance is created lazily with the current sample rate, and report, enqueue and
 * setSampleRate all go through it.
 */
package com.bytedance.config2;

import android.content.Context;

import com.bytedance.config2.model.LogEvent;
import com.bytedance.ruleengine.param.RuleRegistry;
import com.bytedance.ruleengine.param.RuleValue;
import com.bytedance.config2.support.DefaultRuntimeConfig;
import com.bytedance.config2.support.LevelSettings;
import com.bytedance.config2.service.LogSink;
import com.bytedance.config2.support.Logger;
import com.bytedance.config2.support.MetricsConfig;
import com.bytedance.config2.support.Reporter;
import com.bytedance.config2.support.RuntimeConfig;
import com.bytedance.config2.support.TaskExecutor;
import com.bytedance.config2.support.Tracker;
import com.bytedance.parse.ParseHooks;
import com.bytedance.parse.ParseListener;
import com.bytedance.parse.operation.Operator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * Set only at the end of init; isActive also requires it, so the active flag alone does not
     * count before init.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until init; the Logger, Tracker, flag and timeout getters check for that and return
     * their defaults.
     */
    public static Config2 config;
    public static int sampleRate = 100;
    public static boolean enabled;
    public static boolean logEnabled;
    public static boolean active;
    public static LogSink logSink;
    public static boolean batchEnabled;
    public static Reporter reporter;
    public static int level;
    public static Context context;
    /**
     * Created on first use by getEventLogger, not by init.
     */
    public static ParseHooks eventLogger;
    /**
     * Nothing here replaces these three holders; init, setLevel and setBatchEnabled only write
     * fields into them, so references returned earlier by the getters stay current.
     */
    public static DefaultRuntimeConfig runtimeConfig = new DefaultRuntimeConfig();
    public static MetricsConfig metricsConfig = new MetricsConfig();
    public static LevelSettings levelSettings = new LevelSettings();

    public static final RuntimeConfig getRuntimeConfig() {
        return runtimeConfig;
    }

    public static final MetricsConfig getMetricsConfig() {
        return metricsConfig;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final LogSink getLogSink() {
        return logSink;
    }

    public static final Reporter getReporter() {
        return reporter;
    }

    /**
     * Read from the stored Config2 on each call rather than from a copied static, so it is null
     * before init.
     */
    public static final Logger getLogger() {
        Logger result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.logger;
        } else {
            result = null;
        }

        return result;
    }

    public static final Tracker getTracker() {
        Tracker result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.tracker;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Synchronized so that concurrent first calls create only one ParseHooks; it takes the sample
     * rate current at that moment, and later changes reach it through setSampleRate.
     */
    public static final synchronized ParseHooks getEventLogger() {
        if (eventLogger == null) {
            eventLogger = new ParseHooks(sampleRate);
        }

        return eventLogger;
    }

    public static final boolean isActive() {
        boolean result;
        if (active && isInitialized()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static final boolean isCrashEnabled() {
        boolean result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.crashEnabled;
        } else {
            result = false;
        }

        return result;
    }

    public static final boolean isFpsEnabled() {
        boolean result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.fpsEnabled;
        } else {
            result = false;
        }

        return result;
    }

    public static final boolean isSceneEnabled() {
        boolean result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.sceneEnabled;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Unlike the other three flags, this one defaults to true while no config has been set.
     */
    public static final boolean isFallbackEnabled() {
        boolean result;
        Config2 config2 = config;
        if (config2 != null) {
            result = config2.fallbackEnabled;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Returns 0 both before init and when the config left timeoutMillis null.
     */
    public final long getTimeoutMillis() {
        long result;
        Config2 config2 = config;
        if (config2 != null) {
            Long timeoutMillis = config2.timeoutMillis;
            if (timeoutMillis != null) {
                result = timeoutMillis;
                return result;
            }
        }

        result = 0L;
        return result;
    }

    public static final boolean isInitialized() {
        return initialized.get();
    }

    public static final void registerMonitor(RuleValue<?> monitor) {
        RuleRegistry.INSTANCE.register(monitor);
    }

    /**
     * Updates the static level and levelSettings, while metricsConfig.level keeps the value init
     * gave it.
     */
    public static final void setLevel(int value) {
        level = value;
        levelSettings.level = value;
    }

    /**
     * Events without a logName are ignored; otherwise the name goes to ParseHooks, which this call
     * creates if it does not exist yet.
     */
    public final void report(LogEvent event) {
        String logName = event.logName;
        if (logName != null) {
            ParseHooks eventLogger = getEventLogger();
            if (eventLogger != null) {
                eventLogger.process(logName);
            }
        }

    }

    /**
     * Also creates ParseHooks on first use, so an operator can be queued before init, using the
     * default sample rate of 100.
     */
    public static final void enqueue(Operator op) {
        ParseHooks eventLogger = getEventLogger();
        if (eventLogger != null) {
            eventLogger.submit(op);
        }

    }

    public static final long getExtraLong(String key) {
        // Gives 1 when the config, extras or key is missing. Any failure also gives 1, after the
        // throwable is passed to ResultKt.createFailure. Example: extras {"k": "5"} gives 5, while {"k": "x"} fails
        // to parse and gives 1.
        long value = 1L;
        try {
            Config2 config2 = config;
            if (config2 != null) {
                JsonObject extras = config2.extras;
                if (extras != null) {
                    JsonElement element = extras.get(key);
                    if (element != null) {
                        value = element.getAsLong();
                    }
                }
            }
            return value;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
            return 1L;
        }
    }

    /**
     * Does nothing when the rate is unchanged. The static is updated first, so if ParseHooks does
     * not exist yet it is created with the new rate and then receives the same rate again; for
     * example, going from 100 to 50 before any event creates ParseHooks(50) and then calls
     * setSampleRate(50).
     */
    public static final synchronized void setSampleRate(int value) {
        if (sampleRate != value) {
            sampleRate = value;
            ParseHooks eventLogger = getEventLogger();
            if (eventLogger != null) {
                eventLogger.setSampleRate(value);
            }
        }

    }

    /**
     * May run more than once: each call overwrites every copied static and installs a new
     * listener. The tracker and the crash, fps, scene, fallback, timeout and extras settings are
     * not copied; their getters read config, which is assigned first. initialized is set only
     * after all the copies are written.
     */
    public static final synchronized void init(Config2 cfg) {
        config = cfg;
        sampleRate = cfg.sampleRate;
        enabled = cfg.enabled;
        logEnabled = cfg.logEnabled;
        active = cfg.active;
        reporter = cfg.reporter;
        batchEnabled = cfg.batchEnabled;
        runtimeConfig.cache = cfg.cache;
        runtimeConfig.batchEnabled = cfg.batchEnabled;
        metricsConfig.logger = cfg.logger;
        level = cfg.level;
        metricsConfig.level = level;
        levelSettings.level = level;
        context = cfg.context;
        initialized.set(true);
        ParseHooks.Companion.setListener(new ParseListener() {
            @Override
            public void scheduleTask(Function0<Unit> task) {
                // scheduleTask is handed to TaskExecutor.schedule with a delay of 0, while runTask
                // below goes to TaskExecutor.execute.
                TaskExecutor.INSTANCE.schedule(task::invoke, 0L);
            }

            @Override
            public void runTask(Function0<Unit> task) {
                TaskExecutor.INSTANCE.execute(task::invoke);
            }

            @Override
            public void onMonitor(String tag, JSONObject category, JSONObject mustEnable, JSONObject optional) throws JSONException {
                // Monitor calls are forwarded unchanged to the shared runtime config.
                RuntimeConfig runtime = ConfigManager.getRuntimeConfig();
                if (runtime != null) {
                    runtime.monitor(tag, category, mustEnable, optional);
                }

            }

            // Levels follow the android.util.Log priorities (2 = verbose ... 6 = error).
            @Override
            public void log(String tag, String msg, Throwable tr, int level) {
                if (msg == null) {
                    msg = "";
                }

                // Priorities outside 2 to 6 are dropped, and the throwable reaches the Logger only
                // at warn and error; each case looks up the Logger again, so nothing is logged
                // while config is null.
                switch(level) {
                    case 2:
                        Logger logger = ConfigManager.getLogger();
                        if (logger != null) {
                            logger.v(tag, msg);
                        }
                        break;
                    case 3:
                        logger = ConfigManager.getLogger();
                        if (logger != null) {
                            logger.d(tag, msg);
                        }
                        break;
                    case 4:
                        logger = ConfigManager.getLogger();
                        if (logger != null) {
                            logger.i(tag, msg);
                        }
                        break;
                    case 5:
                        logger = ConfigManager.getLogger();
                        if (logger != null) {
                            logger.w(tag, msg, tr);
                        }
                        break;
                    case 6:
                        logger = ConfigManager.getLogger();
                        if (logger != null) {
                            logger.e(tag, msg, tr);
                        }
                }

            }
        });
    }

    /**
     * Keeps the static and the runtime copy in step; config.batchEnabled keeps the value it was
     * built with.
     */
    public static final void setBatchEnabled(boolean batchEnabled) {
        ConfigManager.batchEnabled = batchEnabled;
        runtimeConfig.batchEnabled = batchEnabled;
    }
}
